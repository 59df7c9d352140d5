// Stand-in for com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.blinkid.generic.classinfo;

public class ClassInfo {
    public Country country = Country.NONE;
    public Region region = Region.NONE;
    public Type type = Type.NONE;

    public Country getCountry() { return country; }
    public Region getRegion() { return region; }
    public Type getType() { return type; }
}
