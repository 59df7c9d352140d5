// Stand-in for com.microblink.uisettings.options.StringsUIOptions: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.uisettings.options;

public interface StringsUIOptions<T> {
    void setStrings(T strings);
}
