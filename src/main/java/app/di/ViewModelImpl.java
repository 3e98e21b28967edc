package app.di;

import androidx.lifecycle.z0_2;

import data.DataService;

import app.ui.FeatureVariantProvider;

/**
 * View-model-scoped component. It holds one SwitchingProvider2 per index from 0 to 55, and all of
 * them are built eagerly in the constructor.
 */
public final class ViewModelImpl implements lifecycle.ViewModelEntryPoint, component.ComponentMarker {

    public final ApplicationComponent module;

    /**
     * Kept from the constructor so providers created with this component can reach it.
     */
    public final z0_2 storeOwner;

    /**
     * Field number and provider index must match. The fields are not final, but only the
     * constructor assigns them here.
     */
    public SwitchingProvider2 viewModelProvider0;

    public SwitchingProvider2 viewModelProvider1;

    public SwitchingProvider2 viewModelProvider2;

    public SwitchingProvider2 viewModelProvider3;

    public SwitchingProvider2 viewModelProvider4;

    public SwitchingProvider2 viewModelProvider5;

    public SwitchingProvider2 viewModelProvider6;

    public SwitchingProvider2 viewModelProvider7;

    public SwitchingProvider2 viewModelProvider8;

    public SwitchingProvider2 viewModelProvider9;

    public SwitchingProvider2 viewModelProvider10;

    public SwitchingProvider2 viewModelProvider11;

    public SwitchingProvider2 viewModelProvider12;

    public SwitchingProvider2 viewModelProvider13;

    public SwitchingProvider2 viewModelProvider14;

    public SwitchingProvider2 viewModelProvider15;

    public SwitchingProvider2 viewModelProvider16;

    public SwitchingProvider2 viewModelProvider17;

    public SwitchingProvider2 viewModelProvider18;

    public SwitchingProvider2 viewModelProvider19;

    public SwitchingProvider2 viewModelProvider20;

    public SwitchingProvider2 viewModelProvider21;

    public SwitchingProvider2 viewModelProvider22;

    public SwitchingProvider2 viewModelProvider23;

    public SwitchingProvider2 viewModelProvider24;

    public SwitchingProvider2 viewModelProvider25;

    public SwitchingProvider2 viewModelProvider26;

    public SwitchingProvider2 viewModelProvider27;

    public SwitchingProvider2 viewModelProvider28;

    public SwitchingProvider2 viewModelProvider29;

    public SwitchingProvider2 viewModelProvider30;

    public SwitchingProvider2 viewModelProvider31;

    public SwitchingProvider2 viewModelProvider32;

    public SwitchingProvider2 viewModelProvider33;

    public SwitchingProvider2 viewModelProvider34;

    public SwitchingProvider2 viewModelProvider35;

    public SwitchingProvider2 viewModelProvider36;

    public SwitchingProvider2 viewModelProvider37;

    public SwitchingProvider2 viewModelProvider38;

    public SwitchingProvider2 viewModelProvider39;

    public SwitchingProvider2 viewModelProvider40;

    public SwitchingProvider2 viewModelProvider41;

    public SwitchingProvider2 viewModelProvider42;

    public SwitchingProvider2 viewModelProvider43;

    public SwitchingProvider2 viewModelProvider44;

    public SwitchingProvider2 viewModelProvider45;

    public SwitchingProvider2 viewModelProvider46;

    public SwitchingProvider2 viewModelProvider47;

    public SwitchingProvider2 viewModelProvider48;

    public SwitchingProvider2 viewModelProvider49;

    public SwitchingProvider2 viewModelProvider50;

    public SwitchingProvider2 viewModelProvider51;

    public SwitchingProvider2 viewModelProvider52;

    public SwitchingProvider2 viewModelProvider53;

    public SwitchingProvider2 viewModelProvider54;

    public SwitchingProvider2 viewModelProvider55;

    /**
     * Every provider receives this before the constructor finishes. Providers built earlier can
     * see later provider fields as still null until the constructor completes.
     */
    public ViewModelImpl(ApplicationComponent module,
                         ComponentManagerImpl retainedImpl,
                         z0_2 storeOwner) {

        // module and storeOwner are assigned before this is handed to any provider, so both are
        // already set when a provider first sees this component.
        this.module = module;

        this.storeOwner = storeOwner;

        // Indexes run 0 to 55 with no gaps, each matching the number in its field name. Inserting
        // one means renumbering every field and index after it.
        this.viewModelProvider0 = new SwitchingProvider2(
                module, this, 0);

        this.viewModelProvider1 = new SwitchingProvider2(
                module, this, 1);

        this.viewModelProvider2 = new SwitchingProvider2(
                module, this, 2);

        this.viewModelProvider3 = new SwitchingProvider2(
                module, this, 3);

        this.viewModelProvider4 = new SwitchingProvider2(
                module, this, 4);

        this.viewModelProvider5 = new SwitchingProvider2(
                module, this, 5);

        this.viewModelProvider6 = new SwitchingProvider2(
                module, this, 6);

        this.viewModelProvider7 = new SwitchingProvider2(
                module, this, 7);

        this.viewModelProvider8 = new SwitchingProvider2(
                module, this, 8);

        this.viewModelProvider9 = new SwitchingProvider2(
                module, this, 9);

        this.viewModelProvider10 = new SwitchingProvider2(
                module, this, 10);

        this.viewModelProvider11 = new SwitchingProvider2(
                module, this, 11);

        this.viewModelProvider12 = new SwitchingProvider2(
                module, this, 12);

        this.viewModelProvider13 = new SwitchingProvider2(
                module, this, 13);

        this.viewModelProvider14 = new SwitchingProvider2(
                module, this, 14);

        this.viewModelProvider15 = new SwitchingProvider2(
                module, this, 15);

        this.viewModelProvider16 = new SwitchingProvider2(
                module, this, 16);

        this.viewModelProvider17 = new SwitchingProvider2(
                module, this, 17);

        this.viewModelProvider18 = new SwitchingProvider2(
                module, this, 18);

        this.viewModelProvider19 = new SwitchingProvider2(
                module, this, 19);

        this.viewModelProvider20 = new SwitchingProvider2(
                module, this, 20);

        this.viewModelProvider21 = new SwitchingProvider2(
                module, this, 21);

        this.viewModelProvider22 = new SwitchingProvider2(
                module, this, 22);

        this.viewModelProvider23 = new SwitchingProvider2(
                module, this, 23);

        this.viewModelProvider24 = new SwitchingProvider2(
                module, this, 24);

        this.viewModelProvider25 = new SwitchingProvider2(
                module, this, 25);

        this.viewModelProvider26 = new SwitchingProvider2(
                module, this, 26);

        this.viewModelProvider27 = new SwitchingProvider2(
                module, this, 27);

        this.viewModelProvider28 = new SwitchingProvider2(
                module, this, 28);

        this.viewModelProvider29 = new SwitchingProvider2(
                module, this, 29);

        this.viewModelProvider30 = new SwitchingProvider2(
                module, this, 30);

        this.viewModelProvider31 = new SwitchingProvider2(
                module, this, 31);

        this.viewModelProvider32 = new SwitchingProvider2(
                module, this, 32);

        this.viewModelProvider33 = new SwitchingProvider2(
                module, this, 33);

        this.viewModelProvider34 = new SwitchingProvider2(
                module, this, 34);

        this.viewModelProvider35 = new SwitchingProvider2(
                module, this, 35);

        this.viewModelProvider36 = new SwitchingProvider2(
                module, this, 36);

        this.viewModelProvider37 = new SwitchingProvider2(
                module, this, 37);

        this.viewModelProvider38 = new SwitchingProvider2(
                module, this, 38);

        this.viewModelProvider39 = new SwitchingProvider2(
                module, this, 39);

        this.viewModelProvider40 = new SwitchingProvider2(
                module, this, 40);

        this.viewModelProvider41 = new SwitchingProvider2(
                module, this, 41);

        this.viewModelProvider42 = new SwitchingProvider2(
                module, this, 42);

        this.viewModelProvider43 = new SwitchingProvider2(
                module, this, 43);

        this.viewModelProvider44 = new SwitchingProvider2(
                module, this, 44);

        this.viewModelProvider45 = new SwitchingProvider2(
                module, this, 45);

        this.viewModelProvider46 = new SwitchingProvider2(
                module, this, 46);

        this.viewModelProvider47 = new SwitchingProvider2(
                module, this, 47);

        this.viewModelProvider48 = new SwitchingProvider2(
                module, this, 48);

        this.viewModelProvider49 = new SwitchingProvider2(
                module, this, 49);

        this.viewModelProvider50 = new SwitchingProvider2(
                module, this, 50);

        this.viewModelProvider51 = new SwitchingProvider2(
                module, this, 51);

        this.viewModelProvider52 = new SwitchingProvider2(
                module, this, 52);

        this.viewModelProvider53 = new SwitchingProvider2(
                module, this, 53);

        this.viewModelProvider54 = new SwitchingProvider2(
                module, this, 54);

        // The last index is 55, giving 56 providers. That equals the 56 view model names listed in
        // AppComponent.createViewModelFactory.
        this.viewModelProvider55 = new SwitchingProvider2(
                module, this, 55);
    }

    /**
     * Same as AppComponent.createSessionHelper: a new instance on each call, backed by
     * module.dataServiceProvider.
     */
    public FeatureVariantProvider createAccountRepository() {
        return new FeatureVariantProvider((DataService) module.dataServiceProvider.get());
    }
}
