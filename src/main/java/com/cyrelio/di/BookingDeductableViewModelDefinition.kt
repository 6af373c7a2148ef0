/*
 * Koin definition for BookingDeductableViewModel; its one constructor argument is resolved from
 * the scope by type.
 */
package com.cyrelio.di

import com.cyrelio.ui.booking.deductable.BookingDeductableViewModel
import org.koin.core.definition.Definition

val BookingDeductableViewModelDefinition: Definition<BookingDeductableViewModel> = {
    BookingDeductableViewModel(
        get()
    )
}
