/*
 * Tags a resource with one of seven kind codes and maps those codes to and from display strings.
 * Each constructor first passes realm, name and actions up to Resource. It then accepts only a
 * listed code and throws RuntimeException for any other. As a result, INVALID_RESOURCE (0) and
 * unknown numbers are never stored. The two static convertType overloads translate in both
 * directions: an unknown code becomes "Invalid", and an unmatched string becomes 0, with the match
 * made regardless of case.
 */
package com.quataren.fx.security.entity;

public class QualifiedResource extends Resource {
    /**
     * Codes 1 to 7 name valid kinds; 0 serves only as the field's starting value and as
     * convertType's fallback.
     */
    public static final int INVALID_RESOURCE   = 0;
    public static final int SERVICE_RESOURCE   = 1;
    public static final int ATTRIBUTE_RESOURCE = 2;
    public static final int NAMED_RESOURCE     = 3;
    public static final int RULEBASED_RESOURCE = 4;
    public static final int SUBSYSTEM_RESOURCE = 5;
    public static final int WIZARD_RESOURCE    = 6;
    public static final int OBJECT_RESOURCE    = 7;

    /**
     * Display names paired with the codes above; convertType(String) compares against them
     * ignoring case, so "function" maps to 1.
     */
    public static final String SERVICE_RESOURCE_STRING   = "Function";
    public static final String ATTRIBUTE_RESOURCE_STRING = "Attribute";
    public static final String NAMED_RESOURCE_STRING     = "Named";
    public static final String RULEBASED_RESOURCE_STRING = "RuleBased";
    public static final String SUBSYSTEM_RESOURCE_STRING = "SubSystem";
    public static final String WIZARD_RESOURCE_STRING    = "Wizard";
    public static final String OBJECT_RESOURCE_STRING    = "Object";
    public static final String INVALID_RESOURCE_STRING    = "Invalid";


    /**
     * Starts at 0, but every constructor either overwrites it with a code from 1 to 7 or throws,
     * so a built object never keeps 0.
     */
    private int type = INVALID_RESOURCE;

    /**
     * Uses Resource's default realm. The superclass constructor runs before the type check, so a
     * bad type throws only after the base fields are set, and no object is returned.
     */
    public QualifiedResource(String name, int type) {
        super(name);
        if (type == SERVICE_RESOURCE    || type == ATTRIBUTE_RESOURCE ||
            type == NAMED_RESOURCE      || type == SUBSYSTEM_RESOURCE ||
            type == WIZARD_RESOURCE     || type == OBJECT_RESOURCE ||
            type == RULEBASED_RESOURCE) {

            this.type = type;
        } else {
            throw new RuntimeException("Invalid Resource Type. type:" + type);
        }

    }

    public QualifiedResource(String realm, String name, int type) {
        super(realm, name);
        if (type == SERVICE_RESOURCE    || type == ATTRIBUTE_RESOURCE ||
            type == NAMED_RESOURCE      || type == SUBSYSTEM_RESOURCE ||
            type == WIZARD_RESOURCE     || type == OBJECT_RESOURCE ||
            type == RULEBASED_RESOURCE) {

            this.type = type;
        } else {
            throw new RuntimeException("Invalid Resource Type. type:" + type);
        }
    }

    public QualifiedResource(String realm, String name, String actions, int type) {
        super(realm, name, actions);

        if (type == SERVICE_RESOURCE    || type == ATTRIBUTE_RESOURCE ||
            type == NAMED_RESOURCE      || type == SUBSYSTEM_RESOURCE ||
            type == WIZARD_RESOURCE     || type == OBJECT_RESOURCE ||
            type == RULEBASED_RESOURCE) {

            this.type = type;
        } else {
            throw new RuntimeException("Invalid Resource Type. type:" + type);
        }
    }

    public int getType() {
        return type;
    }

    public String getTypeAsString() {
        return convertType(type);
    }


    /**
     * Example: 5 returns "SubSystem", while 0 or 9 falls to default and returns "Invalid".
     */
    public static String convertType(int type) {
        String resouceType = INVALID_RESOURCE_STRING;

        switch(type) {
            case SERVICE_RESOURCE:
                resouceType = SERVICE_RESOURCE_STRING;
                break;
            case ATTRIBUTE_RESOURCE:
                resouceType = ATTRIBUTE_RESOURCE_STRING;
                break;
            case NAMED_RESOURCE:
                resouceType = NAMED_RESOURCE_STRING;
                break;
            case SUBSYSTEM_RESOURCE:
                resouceType = SUBSYSTEM_RESOURCE_STRING;
                break;
            case WIZARD_RESOURCE:
                resouceType = WIZARD_RESOURCE_STRING;
                break;
            case OBJECT_RESOURCE:
                resouceType = OBJECT_RESOURCE_STRING;
                break;
            case RULEBASED_RESOURCE:
                resouceType = RULEBASED_RESOURCE_STRING;
                break;
            default:
                resouceType = INVALID_RESOURCE_STRING;
        }

        return resouceType;
    }

    /**
     * A null argument throws NullPointerException at the first equalsIgnoreCase call. Example:
     * "WIZARD" returns 6, but "Service" returns 0 because the service kind's string is "Function".
     */
    public static int convertType(String type) {
        int intType = INVALID_RESOURCE;
        if (type.equalsIgnoreCase(SERVICE_RESOURCE_STRING)) {
            intType = SERVICE_RESOURCE;
        } else if (type.equalsIgnoreCase(ATTRIBUTE_RESOURCE_STRING)) {
            intType = ATTRIBUTE_RESOURCE;
        } else if (type.equalsIgnoreCase(NAMED_RESOURCE_STRING)) {
            intType = NAMED_RESOURCE;
        } else if (type.equalsIgnoreCase(RULEBASED_RESOURCE_STRING)) {
            intType = RULEBASED_RESOURCE;
        } else if (type.equalsIgnoreCase(SUBSYSTEM_RESOURCE_STRING)) {
            intType = SUBSYSTEM_RESOURCE;
        } else if (type.equalsIgnoreCase(WIZARD_RESOURCE_STRING)) {
            intType = WIZARD_RESOURCE;
        } else if (type.equalsIgnoreCase(OBJECT_RESOURCE_STRING)) {
            intType = OBJECT_RESOURCE;
        } else{
            intType = INVALID_RESOURCE;
        }

        return intType;
    }
}
