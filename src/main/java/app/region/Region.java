/*
 * Two regions, US and EU, with ordinals 0 and 1.
 */
package app.region;

public enum Region {
    US,
    EU
}
