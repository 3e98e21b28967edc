/*
 * Builds a bullet row by inflating its layout binding once at construction, then lets callers fill
 * the bullet text and a title through that binding.
 */
package app.ui.views

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.measurement.setVisible
import app.databinding.BulletItemBinding

/**
 * The nullable context is force-unwrapped, so constructing this view with null throws before
 * anything is inflated.
 */
class BulletTextView(context: Context?) : ConstraintLayout(context!!) {
    lateinit var binding: BulletItemBinding
    init {
        initViews()
    }

    fun setContent(body: Spanned) {
        binding.bulletPoint.text = body
        binding.bulletPoint.setVisible(true)
    }

    fun setTitle(title: String?) {
        binding.setText(title)
    }

    /**
     * Both title overloads end in the same binding setter; this one first resolves the resource id
     * against the view's context.
     */
    fun setTitle(@StringRes title: Int) {
        binding.setText(context.getString(title))
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        // The layout is attached to this view, and the lateinit binding is filled here before any
        // setter can run.
        binding = BulletItemBinding.inflate(inflater, this, true)
    }
}
