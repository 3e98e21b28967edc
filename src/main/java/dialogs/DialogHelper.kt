package dialogs

/** The DI graph's singleton id 31, which the order screen is injected with as its dialog helper. */
typealias DialogHelper = ui.UiHelper
