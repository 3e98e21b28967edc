package app.auth.config;

/**
 * Builder of the sign-in options {@link AuthConfig}: the ID-token flag (off unless set) and the
 * server client id (none unless set). The release build merged it with other builders under one
 * class, told apart by {@link #kind} (10 for this one).
 */
public final class OptionsBuilder {
    public final int kind;
    public final int flags;
    public Object useIdToken = Boolean.FALSE;
    public Object serverClientId;

    public OptionsBuilder(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
