/*
 * Loads the user's drivers from the repository on construction, keeps them sorted in state, and
 * runs activate, deactivate, delete or add requests against the repository. Each request sets
 * isLoading around a try block, so a thrown exception goes to postException and isLoading is still
 * reset. Callers set selectedDriver before onActionSelected.
 */
package com.cyrelio.ui.account.drivers

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.StateDelegate

class ManageConnectedDriversViewModel(val userRepository: UserRepository) : BaseViewModel() {

    var drivers: List<Driver> by StateDelegate(emptyList())
    var isLoading: Boolean by StateDelegate(false)
    /**
     * Must be non-null when onActionSelected runs, or the `!!` throws and the exception is posted.
     */
    var selectedDriver: Driver? = null

    val driverActionEvent = SingleLiveEvent<DriverActionSuccessEvent>()
    val addDriverEvent = SingleLiveEvent<Unit>()

    init {
        runAsync {
            isLoading = true
            try {
                loadDrivers()
            } catch (ex: Exception) {
                postException(ex)
            }
            isLoading = false
        }
    }

    private suspend fun loadDrivers() {
        drivers = userRepository.getDrivers().sortedWith(DriverComparator(this))
    }

    fun onActionSelected(action: DriverAction) {
        runAsync {
            isLoading = true
            try {
                when(action) {
                    DriverAction.ACTIVATE -> userRepository.activateDriver(selectedDriver!!)
                    DriverAction.DEACTIVATE -> userRepository.deactivateDriver(selectedDriver!!)
                    DriverAction.DELETE -> userRepository.deleteDriver(selectedDriver!!)
                }

                // Reloads first so the list reflects the change before the success event is sent.
                loadDrivers()
                driverActionEvent.setValue(DriverActionSuccessEvent(selectedDriver!!, action))

            } catch (ex: Exception) {
                postException(ex)
            }

            isLoading = false
            // Cleared after success or failure, so every action needs a fresh selection.
            selectedDriver = null
        }
    }

    fun onAddDriverSelected() {
        runAsync {
            isLoading = true
            try {
                userRepository.addDriver()
                addDriverEvent.setValue(null)
            } catch (ex: Exception) {
                postException(ex)
            }
            isLoading = false
        }
    }
}
