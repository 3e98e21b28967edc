package app.banner

import app.databinding.MainActivityBaseBinding

/** The main screen as its banners and their queue see it: its views, while it has them. */
interface MainActivityBase {
    val binding: MainActivityBaseBinding?
}
