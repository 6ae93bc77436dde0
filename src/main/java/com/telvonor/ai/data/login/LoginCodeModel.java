package com.telvonor.ai.data.login;

import kotlin.jvm.internal.Intrinsics;

/**
 * expired_at may be null. The message is checked non-null in both the constructor and the setter
 * before it is stored.
 */
public final class LoginCodeModel {
   private String message;
   private Integer expired_at;

   public LoginCodeModel(String message, Integer expired_at) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
      this.expired_at = expired_at;
   }

   public final Integer getExpired_at() {
      return this.expired_at;
   }

   public final String getMessage() {
      return this.message;
   }

   public final void setExpired_at(Integer expired_at) {
      this.expired_at = expired_at;
   }

   public final void setMessage(String message) {
      Intrinsics.checkNotNullParameter(message, "<set-?>");
      this.message = message;
   }
}
