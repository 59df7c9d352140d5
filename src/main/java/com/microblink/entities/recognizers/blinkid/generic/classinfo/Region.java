/*
 * Lists named regions, mostly states, provinces and territories, with NONE standing for any region
 * that has no constant of its own.
 */
package com.microblink.entities.recognizers.blinkid.generic.classinfo;

/**
 * Each constant's ordinal() follows its place in this list, so adding a constant anywhere but the
 * end shifts the ordinals of every constant after it.
 */
public enum Region {

    NONE, // anything that is not listed below

    ALABAMA,
    ALASKA,
    ALBERTA,
    ARIZONA,
    ARKANSAS,
    AUSTRALIAN_CAPITAL_TERRITORY,
    BRITISH_COLUMBIA,
    CALIFORNIA,
    COLORADO,
    CONNECTICUT,
    DELAWARE,
    DISTRICT_OF_COLUMBIA,
    FLORIDA,
    GEORGIA,
    HAWAII,
    IDAHO,
    ILLINOIS,
    INDIANA,
    IOWA,
    KANSAS,
    KENTUCKY,
    LOUISIANA,
    MAINE,
    MANITOBA,
    MARYLAND,
    MASSACHUSETTS,
    MICHIGAN,
    MINNESOTA,
    MISSISSIPPI,
    MISSOURI,
    MONTANA,
    NEBRASKA,
    NEVADA,
    NEW_BRUNSWICK,
    NEW_HAMPSHIRE,
    NEW_JERSEY,
    NEW_MEXICO,
    NEW_SOUTH_WALES,
    NEW_YORK,
    NORTHERN_TERRITORY,
    NORTH_CAROLINA,
    NORTH_DAKOTA,
    NOVA_SCOTIA,
    OHIO,
    OKLAHOMA,
    ONTARIO,
    OREGON,
    PENNSYLVANIA,
    QUEBEC,
    QUEENSLAND,
    RHODE_ISLAND,
    SASKATCHEWAN,
    SOUTH_AUSTRALIA,
    SOUTH_CAROLINA,
    SOUTH_DAKOTA,
    TASMANIA,
    TENNESSEE,
    TEXAS,
    UTAH,
    VERMONT,
    VICTORIA,
    VIRGINIA,
    WASHINGTON,
    WESTERN_AUSTRALIA,
    WEST_VIRGINIA,
    WISCONSIN,
    WYOMING,
    YUKON,
    /**
     * The constants from here to the end are not sorted alphabetically with those above.
     */
    CIUDAD_DE_MEXICO, // same as Mexico city
    JALISCO,
    NEWFOUNDLAND_AND_LABRADOR,
    NUEVO_LEON, // Nuevo León
    BAJA_CALIFORNIA,
    CHIHUAHUA,
    GUANAJUATO,
    GUERRERO,
    /**
     * MEXICO is a constant distinct from CIUDAD_DE_MEXICO.
     */
    MEXICO,
    MICHOACAN,
    /**
     * NEW_YORK_CITY is a constant distinct from NEW_YORK.
     */
    NEW_YORK_CITY,
    TAMAULIPAS,
    VERACRUZ,
}
