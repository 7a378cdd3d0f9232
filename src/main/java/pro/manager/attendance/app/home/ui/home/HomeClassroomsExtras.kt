/*
 * Builds the CreationExtras for creating a view model: a caller-given producer wins, otherwise the
 * owner's default extras are used, and an empty set is the last fallback.
 */
package pro.manager.attendance.app.home.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeClassroomsExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.let {
            return it()
        }
        // The lazy owner is resolved only here, so no owner lookup happens when a producer is
        // supplied.
        var extrasLocal =
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        if (extrasLocal == null) {
            extrasLocal = CreationExtras.Empty
        }
        return extrasLocal
    }
}
