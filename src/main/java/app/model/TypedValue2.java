/*
 * Holds one named value whose type code decides which field carries the value. toString prints it
 * as key:value, and the constructors fix the type at creation.
 */
package app.model;

public final class TypedValue2 {

    public final String key;
    public int intValue;
    public float floatValue;
    public String stringValue;
    public boolean boolValue;
    /**
     * Type codes in toString: 900 prints intValue, 901 and 905 print floatValue, 902 prints
     * intValue as # followed by 8 hex digits, 903 prints stringValue and 904 prints boolValue. Any
     * other code prints ????.
     */
    public final int type;

    /**
     * Copies every field, so later changes to the source's mutable fields do not reach the copy.
     */
    public TypedValue2(TypedValue2 source) {
        this.key = source.key;
        this.type = source.type;
        this.intValue = source.intValue;
        this.floatValue = source.floatValue;
        this.stringValue = source.stringValue;
        this.boolValue = source.boolValue;
    }

    @Override
    public final String toString() {
        int hexLen;
        String prefix = this.key + ':';
        switch (this.type) {
            case 900: {
                StringBuilder sb = new StringBuilder(prefix);
                return sb.append(this.intValue).toString();
            }
            case 901: {
                StringBuilder sb = new StringBuilder(prefix);
                float fVal = this.floatValue;
                sb.append(fVal);
                return sb.toString();
            }
            case 903: {
                StringBuilder sb = new StringBuilder(prefix);
                String sVal = this.stringValue;
                sb.append(sVal);
                return sb.toString();
            }
            case 904: {
                StringBuilder sb = new StringBuilder(prefix);
                boolean bVal = this.boolValue;
                sb.append(Boolean.valueOf(bVal));
                return sb.toString();
            }
            case 905: {
                StringBuilder sb = new StringBuilder(prefix);
                return sb.append(this.floatValue).toString();
            }
            case 902: {
                StringBuilder sb = new StringBuilder(prefix);
                // zero-padded to exactly 8 hex digits
                String hex = "00000000" + Integer.toHexString(this.intValue);
                hexLen = hex.length();
                // Keeps the last 8 characters. For example, intValue 255 gives "00000000ff" of
                // length 10, substring(2) is "000000ff", and the output is key:#000000ff. A
                // negative value is already 8 digits: -1 gives #ffffffff.
                sb.append("#" + hex.substring(hexLen - 8));
                return sb.toString();
            }
            default: {
                // An unknown type still prints the key and a colon before the placeholder.
                return prefix + "????";
            }
        }
    }

    /**
     * Defaults are set first and then intValue is overwritten. The type is 902, so toString prints
     * hex rather than a decimal, while floatValue stays NaN and stringValue stays null.
     */
    public TypedValue2(String key, int intValue) {
        this.stringValue = null;
        this.floatValue = Float.NaN;
        this.intValue = Integer.MIN_VALUE;
        this.key = key;
        this.type = 902;
        this.intValue = intValue;
    }

    /**
     * Type 901. intValue keeps Integer.MIN_VALUE, stringValue stays null and boolValue stays
     * false.
     */
    public TypedValue2(String key, float floatValue) {
        this.stringValue = null;
        this.floatValue = Float.NaN;
        this.intValue = Integer.MIN_VALUE;
        this.key = key;
        this.type = 901;
        this.floatValue = floatValue;
    }
}
