// Stand-in for com.microblink.blinkid.secured.RecognizerInfo: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

public class RecognizerInfo {
    public final String name;
    public final DocumentClass documentClass;

    public RecognizerInfo(String name, DocumentClass documentClass) {
        this.name = name;
        this.documentClass = documentClass;
    }

    public static class DocumentClass {
        public final String country, region, type;

        public DocumentClass(String country, String region, String type) {
            this.country = country;
            this.region = region;
            this.type = type;
        }
    }
}
