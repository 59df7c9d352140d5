// Stand-in for com.microblink.entities.parsers.regex.RegexParser: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.parsers.regex;

import com.microblink.entities.ocrengine.legacy.BlinkOCREngineOptions;
import com.microblink.entities.parsers.Parser;

/** Reads text matching a regular expression; its Result holds what is set on it. */
public class RegexParser extends Parser<RegexParser.Result> {
    public final String regex;
    public final BlinkOCREngineOptions options;
    public boolean useSieve = true;

    public RegexParser(String regex, BlinkOCREngineOptions options) {
        super(0, new Result());
        this.regex = regex;
        this.options = options;
    }

    public void setUseSieve(boolean useSieve) { this.useSieve = useSieve; }

    public static final class Result extends Parser.Result {
        public String parsedString = "";

        public Result() { super(0); }

        public String getParsedString() { return parsedString; }

        @Override
        public String toString() { return parsedString; }
    }
}
