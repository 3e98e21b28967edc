package app.component

import com.app.tgtg.MainApplication

/**
 * MainApplication's injector (Hilt's MainApplication_GeneratedInjector), implemented by the
 * singleton component app.di.ApplicationComponent, which MainApplication also receives as its
 * appComponent field.
 */
interface AppComponent {
    fun injectMainApplication(mainApplication: MainApplication)
}
