/*
 * Stateless static helpers that mostly build strings from fixed pieces, plus a few list, set,
 * directory and coordinate utilities. Every method that takes a StringBuilder appends to it in
 * place, then either returns nothing or returns the builder's full contents as a String. The build
 * methods that take an int capacity only presize their new builder. Both + and
 * StringBuilder.append render a null String as "null" and render other objects through toString().
 */
package app.util.text;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.retail.scmobile.base.BaseCordovaFragment;
import com.dalsalio.TrustDefender.cctttc;
import com.dalsalio.TrustDefender.ttcctt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.cordova.PluginEntry;
import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Appends a new PluginEntry built from service, pluginClass and onload to the list passed in,
     * then returns whatever baseCordovaFragment.getPluginEntries() returns, which is the modified
     * list only if the fragment hands back that same object.
     */
    public static ArrayList collectPluginEntries(String service,String pluginClass,boolean onload,ArrayList pluginEntries,BaseCordovaFragment baseCordovaFragment){

        pluginEntries.add(new PluginEntry(service, pluginClass, onload)); ;
        return (baseCordovaFragment.getPluginEntries()) ;
    }
    /**
     * Passes TAG, message and the first exception's toString() to ttcctt.cctctt.d, then hands only
     * the second exception, securityException, to a cctttc method; the two parameters need not be
     * the same object.
     */
    public static void logAndRethrow(SecurityException exception,String TAG,String message,SecurityException securityException){
        ttcctt.cctctt.d(TAG, message, exception.toString());
        cctttc.bы044B044Bыы044B(securityException);
    }
    public static void createDirectory(String path){

         // Missing parent directories are created too; failure to create the directory is reported.
         File directory = new File(path);
         // mkdirs returns false when the directory already exists, so the isDirectory check lets
         // an existing directory through; a path that exists as a regular file fails both tests
         // and throws.
         if (!directory.mkdirs() && !directory.isDirectory()) {
             throw new IllegalStateException("Could not create directory: " + path);
         }
    }
    /**
     * Writes id, the separator char, then value, e.g. "k", '=', "v" adds "k=v"; nothing is
     * returned, so callers read the builder themselves.
     */
    public static void appendWithSeparator(StringBuilder stringBuilder, String id, char separator, String value) {
        stringBuilder.append(id).append(separator).append(value);
    }


    /**
     * The four pieces are written in the order id, title, content, value, with no separator
     * between them.
     */
    public static void appendAll(StringBuilder builder, String id, String title, String content, String value) {
        builder.append(id).
                append(title).
                append(content).
                append(value);
    }

    /**
     * Duplicate arguments collapse, so "a", "a", "b", "a" grows the set by at most 2; the raw
     * HashSet also accepts a null argument as one element.
     */
    public static void addAllToSet(HashSet set, String arg1, String arg2, String arg3, String arg4) {
        set.add(arg1);
        set.add(arg2);
        set.add(arg3);
        set.add(arg4);
    }
    /**
     * capacity only sizes the initial buffer and never limits the result, and a negative capacity
     * throws NegativeArraySizeException. Example: 16, "x=", 5, ";" gives "x=5;".
     */
    public static String buildStringWithInt(int capacity,String arg1,int number,String arg2) {
        return new StringBuilder(capacity).append(arg1).append(number).append(arg2).toString() ;
    }
    public static String buildStringWithTwoInts(int capacity,String arg1,int number1,String arg2, int number2){
        return new StringBuilder(capacity).append(arg1).append(number1).append(arg2).append(number2).toString();
    }
    public static String buildTwoStrings(int capacity, String arg1,String arg2){
        return new StringBuilder(capacity).append(arg1).append(arg2).toString();
    }
    public static String buildThreeStrings(int capacity, String string1, String string2, String string3){
        return new StringBuilder(capacity).append(string1).append(string2).append(string3).toString();
    }

    public static String appendViewValue(RecyclerView view,StringBuilder stringBuilder){
        // Mutates the caller's builder and returns a snapshot of its whole contents, including
        // anything already there.
        // RecyclerView's exception label (package-private there), built from its public members.
        stringBuilder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return (stringBuilder.toString()) ;
    }
    /**
     * The returned String includes whatever the builder already held, e.g. a builder holding "dir:
     * ", a File for /tmp and "!" yields "dir: /tmp!".
     */
    public static String appendFilePath(File file, StringBuilder stringBuilder,String arg){
        stringBuilder.append(file.toString());
        stringBuilder.append(arg);
        return (stringBuilder.toString()) ;
    }
    /**
     * Shifts x by the camera offset, scales it by widthRatio, then adds left: 150, 100, 2, 10
     * gives (150 - 100) * 2 + 10 = 110.
     */
    public static float getLocalFocusCoordinate(float motionEventUntranslatedX, float cameraX, float widthRatio, float left) {
        return (motionEventUntranslatedX - cameraX) * widthRatio + left;
    }
    /**
     * Multiplies before dividing, so the fraction is dropped once, at the end: 5 * 640 / 480 + 0 =
     * 3200 / 480 = 6. A frameLayoutWidth of zero throws ArithmeticException, and a product past
     * Integer.MAX_VALUE wraps.
     */
    public static int getLocalFocusCoordinate(int value,int previewWidth,int frameLayoutWidth,int left){
        return value * previewWidth / frameLayoutWidth + left;
    }
    /**
     * getName gives the fully qualified name, so String.class with ":" appends
     * "java.lang.String:".
     */
    public static String appendClassName(Class aClass, StringBuilder builder,String arg){
        builder.append(aClass.getName()).append(arg);
        return (builder.toString()) ;

    }
    /**
     * The simple name is written twice around arg1: String.class with "(" and ")" appends
     * "String(String)". An anonymous class has an empty simple name, which leaves just the two
     * args.
     */
    public static String appendSimpleNames(Class aClass, StringBuilder builder,String arg1,String arg2){
        builder.append(aClass.getSimpleName()).append(arg1).append(aClass.getSimpleName()).append(arg2);
        return (builder.toString()) ;
    }
    /**
     * A null arg1 becomes "null", so null and 3 give "null3".
     */
    public static String concatInt(String arg1,int number){
        return (arg1 + number);
    }

    public static String substringAfterLast(String text,int separator,int offset){
        // separator is a char code. For "a/b/c" with '/' and offset 1 the result is "c". If
        // separator is absent, lastIndexOf gives -1, so offset 1 returns the whole string.
        return (text.substring(text.lastIndexOf(separator) + offset)) ;
    }
    public static String concatIntString(String arg1,int number,String arg2){
        return (arg1 + number + arg2);
    }
    public static String concatIntStringInt(String arg1,int number1,String arg2,int number2){
        return (arg1 + number1 + arg2 + number2);
    }
    public static String concatLong(String arg1,long number){
        return (arg1 + number);
    }
    /**
     * The fragment is rendered through its toString(), and a null fragment becomes "null".
     */
    public static String concatFragment(String arg1, Fragment fragment,String arg2){
        return (arg1 + fragment + arg2);
    }

    public static String concatObject(String arg1, Object value){
        return arg1+value;
    }
    public static int lengthPlus(String text,int number){
        // A null text counts as "null", length 4, so null plus 2 gives 6.
        return String.valueOf(text).length() + number;
    }

    public static String concatTwo(String arg1,String arg2) {
        return arg1 + arg2;

    }
    public static String concatThree(String arg1,String arg2,String arg3){
        return arg1 + arg2 + arg3;
    }
    public static String concatFour(String arg1,String arg2,String arg3,String arg4){
        return (arg1 + arg2 + arg3 + arg4);
    }


    /**
     * The int is appended in decimal, so 42 and "px" add "42px".
     */
    public static String appendIntString(StringBuilder stringBuilder, int number, String arg){
        stringBuilder.append(number).append(arg);
        return (stringBuilder.toString()) ;
    }
    public static String appendTwo(StringBuilder stringBuilder, String arg1, String arg2){
        stringBuilder.append(arg1).append(arg2);
        return (stringBuilder.toString()) ;
    }
    public static String appendFour(StringBuilder stringBuilder, String arg1, String arg2, String arg3, String arg4){
        stringBuilder.append(arg1).append(arg2).append(arg3).append(arg4);
        return (stringBuilder.toString()) ;
    }
    /**
     * The position text is whatever the parser implementation's getPositionDescription reports;
     * arg follows it with no separator.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder,String arg){
        builder.append(parser.getPositionDescription())
                .append(arg);
        return (builder.toString()) ;

    }
    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder newBuilderFour(int capacity,String arg1,String arg2,String arg3,String arg4){
        return new StringBuilder(capacity).append(arg1).append(arg2).append(arg3).append(arg4);
    }
    public static StringBuilder newBuilderFrom(String text){
        return new StringBuilder().append(text);
    }
    public static StringBuilder newBuilderIntString(String arg1, int number, String arg2){
        return new StringBuilder().append(arg1).append(number).append(arg2);
    }
    /**
     * Builds arg1 followed by number, e.g. 8, "id", 7 gives "id7".
     */
    public static String buildIntStringInt(int capacity,String arg1, int number) {
        return new StringBuilder(capacity).append(arg1).append(number).toString();
    }
    public static StringBuilder newBuilderTwo(String arg1, String arg2){
        return new StringBuilder().append(arg1).append(arg2);
    }
    public static StringBuilder newBuilderThree(String arg1,String arg2,String arg3){
        return new StringBuilder().append(arg1).append(arg2).append(arg3);
    }
    /**
     * Adds arg1 to params, then arg2 and arg3 to props in that order, and returns a new empty
     * StringBuilder that is unrelated to either list.
     */
    public static StringBuilder appendLists(ArrayList params,String arg1,ArrayList props,String arg2,String arg3){
        params.add(arg1);
        props.add(arg2);
        props.add(arg3);
        return new StringBuilder();

    }



}
