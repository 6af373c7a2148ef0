/*
 * Passes a module to a push-ready listener by casting it to PushModuleInterface. A module of any
 * other type makes the cast throw ClassCastException before the listener is called.
 */
package push.ready;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class PushModuleReadyNotifier {

	public static void notifyReady(PushModuleReadyListener receiver, ModuleInterface moduleInterface) {
		receiver.ready((PushModuleInterface) moduleInterface);
	}

}
