// Stand-in for com.microblink.entities.processors.parserGroup.ParserGroupProcessor: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.processors.parserGroup;

import com.microblink.entities.parsers.Parser;

public class ParserGroupProcessor {
    public final Parser[] parsers;

    public ParserGroupProcessor(Parser... parsers) { this.parsers = parsers; }
}
