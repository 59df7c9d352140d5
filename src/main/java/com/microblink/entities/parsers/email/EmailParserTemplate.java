/*
 * Holds one extracted email address as a public string, which toString returns unchanged.
 */
package com.microblink.entities.parsers.email;

public class EmailParserTemplate {

	/**
	 * Results of email parser
	 */
	public class Result {
		
		/** Contains extracted email address */
		public String email;
		
		@Override
		public String toString() {
			return email;
		}
	}
}
