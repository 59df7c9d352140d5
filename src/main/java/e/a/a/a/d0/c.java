/*
 * Concrete pin provider: loading the class adds three built-in fingerprints for one host, and
 * certsLoaded records that the remote pin list was fetched.
 */
package e.a.a.a.d0;

import app.network.pinning.CertificatePinner;
import app.network.pinning.PinningProvider;

public class c extends PinningProvider {
    static {
        // The lowercase fingerprint still matches since addPin uppercases it.
        CertificatePinner.addPin(
                "pinned.bank.example",
                "0dd718162c322760fffaa5eee0cc3fb6ec2e6f58d9a76bc46b94f4d8346ab8bf");
        CertificatePinner.addPin(
                "pinned.bank.example",
                "6A6E55A1A63535C41DC02A95C0DCCB38206422C7C6015852BE8D292954E3A3B2");
        CertificatePinner.addPin(
                "pinned.bank.example",
                "D922043D2CA57EE52C89D5CB7DDDC7868F4DAEB97E6E98BF62E5BF3CB311C088");
    }

    public static volatile boolean certsLoaded;
}
