// Stand-in for com.microblink.entities.parsers.config.fieldbyfield.FieldByFieldElement: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.parsers.config.fieldbyfield;

import com.microblink.entities.parsers.regex.RegexParser;

public class FieldByFieldElement {
    public final String title, message;
    private final RegexParser parser;

    public FieldByFieldElement(String title, String message, RegexParser parser) {
        this.title = title;
        this.message = message;
        this.parser = parser;
    }

    public RegexParser getParser() { return parser; }
}
