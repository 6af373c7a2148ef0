/*
 * Holds account verification state and starts a verification-code request as soon as it is built,
 * by handing requestVerificationCode to runAsync. Every field is assigned before that call because
 * the helper receives this view model; verificationStatus is the only field that can be
 * reassigned.
 */
package com.cyrelio.ui.verification.account;

import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.ui.BaseViewModel;
import com.cyrelio.utils.SingleLiveEvent;

import kotlin.Unit;

public final class AccountVerificationViewModel extends BaseViewModel {
   public final UserRepository userRepository;
   public final SingleLiveEvent<Unit> verificationCodeRequested;
   public SingleLiveEvent<Boolean> verificationStatus;

   public AccountVerificationViewModel(UserRepository userRepository) {
      super();
      this.userRepository = userRepository;
      this.verificationCodeRequested = new SingleLiveEvent();
      this.verificationStatus = new SingleLiveEvent();
      this.runAsync(continuation -> RequestVerificationCodeKt.requestVerificationCode(this, continuation));
   }
}
