/*
 * Holds a SwitchingProvider and an integer index as a CreatorFactory; it stores both and defines
 * no methods.
 */
package app.di;

import factory.CreatorFactory;

public final class IndexedFactory implements CreatorFactory {

    public final int index;

    public final SwitchingProvider switchingProvider;

    public IndexedFactory(SwitchingProvider switchingProvider, int index) {
        this.index = index;
        this.switchingProvider = switchingProvider;
    }

}
