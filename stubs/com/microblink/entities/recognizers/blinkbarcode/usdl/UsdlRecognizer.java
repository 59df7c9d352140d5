// Stand-in for com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkbarcode.usdl;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.DateResult;
import java.util.EnumMap;
import java.util.Map;

/** Its Result holds what is set on it (the engine that would fill it is native). */
public class UsdlRecognizer extends Recognizer<UsdlRecognizer.Result> {
    public boolean nullQuietZoneAllowed;
    public boolean uncertainDecoding;

    public UsdlRecognizer() {
        super(0, new Result());
    }

    /**
     * Both setters only store their flag here, whereas in the SDK they change how the native
     * engine reads the barcode.
     */
    public void setNullQuietZoneAllowed(boolean nullQuietZoneAllowed) { this.nullQuietZoneAllowed = nullQuietZoneAllowed; }
    public void setUncertainDecoding(boolean uncertainDecoding) { this.uncertainDecoding = uncertainDecoding; }

    public static final class Result extends Recognizer.Result {
        /**
         * These results start empty and stay that way unless code assigns them, since no native
         * engine fills them in this stub.
         */
        public String address = "";
        public DateResult dateOfBirth = new DateResult(null, "");
        public DateResult dateOfExpiry = new DateResult(null, "");
        public DateResult dateOfIssue = new DateResult(null, "");
        public String documentNumber = "";
        public String firstName = "";
        public String fullName = "";
        public String lastName = "";
        public String sex = "";
        public String vehicleClass = "";

        public Result() { super(0); }

        public String getAddress() { return address; }
        public DateResult getDateOfBirth() { return dateOfBirth; }
        public DateResult getDateOfExpiry() { return dateOfExpiry; }
        public DateResult getDateOfIssue() { return dateOfIssue; }
        public String getDocumentNumber() { return documentNumber; }
        public String getFirstName() { return firstName; }
        public String getFullName() { return fullName; }
        public String getLastName() { return lastName; }
        public String getSex() { return sex; }
        public String getVehicleClass() { return vehicleClass; }
        public final Map<UsdlKeys, String> fields = new EnumMap<>(UsdlKeys.class);

        public String getField(UsdlKeys key) { return fields.get(key); }
    }
}
