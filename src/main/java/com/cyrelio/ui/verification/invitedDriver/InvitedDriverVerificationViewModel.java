/*
 * Keeps the invited driver's phone number and the user repository, then calls
 * requestInvitedDriverVerificationCode directly from the constructor with this view model. The
 * call comes last, so the helper sees phoneNumber, userRepository and verificationRequested
 * already set.
 */
package com.cyrelio.ui.verification.invitedDriver;

import com.cyrelio.repository.user.UserRepository;
import com.cyrelio.ui.BaseViewModel;
import com.cyrelio.utils.SingleLiveEvent;

import kotlin.Unit;

public final class InvitedDriverVerificationViewModel extends BaseViewModel {
   public final String phoneNumber;
   public final UserRepository userRepository;
   public final SingleLiveEvent<Unit> verificationRequested;

   public InvitedDriverVerificationViewModel(String phoneNumber, UserRepository userRepository) {
      super();
      this.phoneNumber = phoneNumber;
      this.userRepository = userRepository;
      this.verificationRequested = new SingleLiveEvent();
      RequestInvitedDriverVerificationCodeKt.requestInvitedDriverVerificationCode(this);
   }
}
