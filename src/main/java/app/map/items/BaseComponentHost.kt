package app.map.items

/**
 * Receives the taps on the map's item rows (the browse map): the rows and the store group list
 * hand their items to it.
 */
interface BaseComponentHost
