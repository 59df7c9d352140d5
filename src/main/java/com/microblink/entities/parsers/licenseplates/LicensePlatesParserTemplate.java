/*
 * Holds one public license plate string that toString returns as is, so an unset field yields
 * null.
 */
package com.microblink.entities.parsers.licenseplates;

public class LicensePlatesParserTemplate {
	
	/**
	 * Results of licence plates parser
	 */
	public class Result {
		
		/** Contains extracted license plate */
		public String licensePlate;
		
		@Override
		public String toString() {
			return licensePlate;
		}
	}
}
