package module

/**
 * A module instance of the singleton component (app/di's ApplicationComponent holds three: the
 * utility, service and preferences modules). Their provider code stands inline in
 * SwitchingProvider, so the instances carry no state.
 */
class AppModule
