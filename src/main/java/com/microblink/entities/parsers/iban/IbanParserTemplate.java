/*
 * Holds one public IBAN string, and toString returns it as is, so an unset field gives null.
 */
package com.microblink.entities.parsers.iban;

public class IbanParserTemplate {

	/**
	 * Results of IBAN parser
	 */
	public class Result {
		
		/** Contains extracted IBAN */
		public String iban;
		
		@Override
		public String toString() {
			return iban;
		}
	}
}
