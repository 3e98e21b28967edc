package app.refund

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import archive.CentralDirectoryRecord
import async.ContextHolder
import app.consent.state.CoroutineUtils
import builders.DescriptorBuilders
import certificates.PeerCertificates
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.TGTGLoadingView
import descriptors.BuiltDescriptor
import descriptors.ContextualDescriptor
import descriptors.OpenPolymorphicKind
import handlers.WrappedCallback
import holder.ValueHolder
import instances.SharedInstance
import iosupport.Connection
import iosupport.PathFactory
import app.settings.SettingsLoadCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import profile.AddressUpdateCallback
import app.contactus.ContactUsDialog
import resources.ResourceRoots
import serializers.PolymorphicTypeSerializer
import shared.SharedUtils
import sources.CallbackSource
import storage.ArchiveStorage
import storage.Storages
import app.store.login.CheckSignupCoroutine
import app.store.login.StoreLoginBaseFragment
import app.store.login.SubmitStoreLoginCoroutine
import tracking.TrackingAction
import app.common.AddressDetailsDialog
import app.common.LoadingController
import app.common.OrderOverviewListener
import zipfilter.ZipEntryFilter
import zipindex.ZipIndex
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.cert.X509Certificate
import java.util.Collections
import kotlinx.serialization.descriptors.SerialDescriptor
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The kind chooses both the action and the type target is cast to, so a kind paired with the wrong
 * target throws ClassCastException.
 */
class DialogPositiveAction(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {

    /**
     * Kinds 1 and 8 wrap an activity, while any other kind (10 from invoke) uses the context of an
     * AddressDetailsDialog.
     */
    private fun createLoadingController(): LoadingController =
        when (kind) {
            1 -> LoadingController(target as MoneySavedActivity)
            8 -> LoadingController(target as InviteFriendsActivity)
            else -> LoadingController((target as AddressDetailsDialog).context)
        }

    private fun runAction() {
        when (kind) {
            2 -> {
                val activity = target as SettingsActivity
                val model = activity.viewModel
                val event = TrackingAction.ACTION_LOG_OUT
                model.trackingManager.trackEvent(event)
                val logoutModel = activity.viewModel
                // Logout runs in the view model's coroutine scope, so it is not tied to this
                // activity, which finishes below.
                logoutModel.viewModelScope.launch { SettingsLoadCoroutine(logoutModel).invoke(this) }
                val intent = Intent(activity, LoginActivity::class.java)
                intent.flags = 268468224
                intent.addFlags(67108864)
                intent.putExtra("unauthorized", false)
                intent.putExtra("deleted", false)
                intent.putExtra("fromLogout", true)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
                // Finishing removes the settings screen so it does not stay under the login
                // screen.
                activity.finish()
            }
            3 -> {
                val activity = target as EditAddressActivity
                val model = activity.viewModel
                // The list is captured before userAddresses is replaced, so the callback gets the
                // addresses as they were before removal.
                val previous = model.getAddresses()
                val addresses = (model.getAddresses() ?: emptyList()).filterNotNull()
                // Drop the address of the type being edited, keep the others.
                val byType = addresses.associateBy { it.userAddressType }.toMutableMap()
                byType.remove(model.addressType)
                val remaining = byType.values.toList()
                model.userRepository.getUser().userAddresses = remaining
                model.updateUser(AddressUpdateCallback(model, previous, 1))
            }
            4 -> {
                val activity = target as HiddenStoresActivity
                activity.binding.loadingView.setVisibility(0)
                activity.binding.codeInput.text.clear()
                activity.viewModel.reload()
            }
            5 -> {
                (target as Runnable?)!!.run()
            }
            7 -> {
                val model = (target as StoreSignupFragment).viewModel
                // The loading overlay is raised before any work, and submit below always runs.
                model.loading.value = true
                val repository = model.userRepository
                val data = repository.getUser()
                // The signup check runs only when email, phone number or country code changed. The
                // new values are written into the cached user first.
                if (repository.getUser().email != model.email ||
                    repository.getUser().phoneNumber != model.phoneNumber ||
                    data.phoneCountryCode != model.phoneCountryCode
                ) {
                    data.email = model.email
                    data.phoneCountryCode = model.phoneCountryCode
                    data.phoneNumber = model.phoneNumber
                    CoroutineUtils.launch(model.viewModelScope, null, null, CheckSignupCoroutine(model, data, null), 3)
                }
                model.country?.iso
                CoroutineUtils.launch(model.viewModelScope, null, null, SubmitStoreLoginCoroutine(model, null), 3)
            }
            9 -> {
                // Opens the system settings page of this app.
                val view: View = target as GenericErrorView
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", view.context.packageName, null)
                // startActivityForResult exists only on Activity, so the view's context is
                // unwrapped first, and the cast throws if it is not one.
                val context: Context = FragmentComponentManager.findActivity(view.context)
                (context as Activity).startActivityForResult(intent, 223)
            }
            else -> {
                val connection = target as Connection
                try {
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    connection.fail(e)
                }
            }
        }
    }

    private fun computeList(): List<*> =
        when (kind) {
            15 -> target as List<*>
            17 -> ((target as PeerCertificates).fetch() as Iterable<*>).map { it as X509Certificate }
            else -> classpathRoots()
        }

    // Roots of the class loader: jar archives first, then plain directories.
    private fun classpathRoots(): List<Pair<Any, Any>> {
        val loader = target as ClassLoader
        // Only file URLs can become directory paths, so other protocols are dropped.
        val directories = Collections.list(loader.getResources("")).mapNotNull { url ->
            if (url.protocol != "file") {
                null
            } else {
                Pair<Any, Any>(Storages.SYSTEM, PathFactory.fromFile(File(url.toURI())))
            }
        }
        // Every jar on the loader has a manifest, which is how archives are found.
        val archives = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
            openArchiveRoot(url)
        }
        // Archives come first in the returned list.
        return archives + directories
    }

    private fun openArchiveRoot(url: URL): Pair<Any, Any>? {
        val s = url.toString()
        // Only local jars are opened. URLs without a "!" separator are ignored.
        if (!s.startsWith("jar:file:")) return null
        val separator = s.indexOf("!")
        if (separator == -1) return null
        // This strips "jar:" and the entry path: "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives
        // "file:/a/b.jar".
        val zipPath = PathFactory.fromFile(File(URI.create(s.substring(4, separator))))
        val storage = Storages.SYSTEM
        val predicate = ZipEntryFilter.DEFAULT
        val archive = storage.openReadOnly(zipPath).use { handle ->
            var scanOffset = handle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + handle.size())
            }
            // The comment is at most 65535 bytes, so the record cannot begin earlier. For a
            // 100-byte file the scan runs from 78 down to 0.
            val stopOffset = maxOf(scanOffset - 65536L, 0L)
            // Scan backwards for the end of central directory record.
            var record: CentralDirectoryRecord? = null
            while (record == null) {
                val source = SharedUtils.buffer(handle.source(scanOffset))
                try {
                    if (source.readIntLe() == 101010256) {
                        // Fields are unsigned 16-bit. Masking turns a short read as -1 into 65535.
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val centralDirectoryDisk = source.readShortLe().toInt() and 0xffff
                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        // Only single-disk archives are accepted.
                        if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        source.skip(4L)
                        // The offset is unsigned 32-bit, widened to Long so values above 2^31 stay
                        // positive.
                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        val commentByteCount = source.readShortLe().toInt() and 0xffff
                        val found = CentralDirectoryRecord(entryCount, commentByteCount, centralDirectoryOffset)
                        // The comment is read to advance past it. Its text is not kept.
                        source.readText(found.commentByteCount)
                        record = found
                    }
                } finally {
                    source.close()
                }
                if (record == null) {
                    scanOffset--
                    if (scanOffset < stopOffset) {
                        throw IOException("not a zip: end of central directory signature not found")
                    }
                }
            }
            var directory: CentralDirectoryRecord = record
            // A zip64 locator right before the record points to the real directory data.
            val locatorOffset = scanOffset - 20
            if (locatorOffset > 0L) {
                SharedUtils.buffer(handle.source(locatorOffset)).use { locator ->
                    if (locator.readIntLe() == 117853008) {
                        val locatorDisk = locator.readIntLe()
                        val zip64RecordOffset = locator.readLongLe()
                        // The disk total must be 1 and the locator disk 0, otherwise the archive
                        // is spanned.
                        if (locator.readIntLe() != 1 || locatorDisk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        SharedUtils.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                            val signature = zip64.readIntLe()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + ZipIndex.toHex(101075792) +
                                        " but was " + ZipIndex.toHex(signature)
                                )
                            }
                            zip64.skip(12L)
                            val diskNumber = zip64.readIntLe()
                            val centralDirectoryDisk = zip64.readIntLe()
                            val entryCount = zip64.readLongLe()
                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64.skip(8L)
                            val centralDirectoryOffset = zip64.readLongLe()
                            // Entry count and directory offset come from the zip64 record, while
                            // the comment length is kept from the end record.
                            directory = CentralDirectoryRecord(entryCount, directory.commentByteCount, centralDirectoryOffset)
                        }
                    }
                }
            }
            val entries = ArrayList<Any>()
            SharedUtils.buffer(handle.source(directory.centralDirectoryOffset)).use { reader ->
                val entryCount = directory.entryCount
                for (index in 0L until entryCount) {
                    val entry = ZipIndex.readEntry(reader)
                    // Local headers must come before the central directory. Any other offset means
                    // a corrupt archive.
                    if (entry.offset >= directory.centralDirectoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Only entries accepted by the filter are indexed, but every entry is still
                    // read to advance the reader.
                    if (predicate.invoke(entry) as Boolean) {
                        entries.add(entry)
                    }
                }
            }
            // The handle is closed when use ends. The index holds offsets only.
            ArchiveStorage(zipPath, storage, ZipIndex.buildIndex(entries))
        }
        return Pair<Any, Any>(archive, ResourceRoots.ROOT)
    }

    override fun invoke(): Any? =
        when (kind) {
            0 -> ContactUsDialog(target as AutoRefundActivity)
            1, 8, 10 -> createLoadingController()
            // Each of these kinds runs a side effect and returns Unit.
            2, 3, 4, 5, 7, 9, 18 -> runAction()
            6 -> (target as StoreLoginBaseFragment).defaultViewModelProviderFactory
            11 -> SharedInstance.holder.getInstance((target as ContextHolder).context) as SharedInstance
            12 -> WrappedCallback(2, target as CallbackSource)
            13 -> {
                val serializer = target as PolymorphicTypeSerializer
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind.INSTANCE,
                    arrayOf<SerialDescriptor>(),
                    OrderOverviewListener(4, serializer),
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            14 -> {
                val descriptor = target as BuiltDescriptor
                SharedUtils.hashCodeOf(descriptor, descriptor.typeParameterDescriptors)
            }
            16 -> (target as ValueHolder).delegate.compute()
            else -> computeList()
        }
}
