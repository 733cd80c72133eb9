/*
 * Hooks Hilt member injection into RaffleTicketDetailActivity startup. The constructor registers a
 * context-available listener, and when the activity first has a context, that listener calls
 * inject. inject then asks the generated component to fill the activity's fields.
 */
package com.milavo.android.ui.scenes.raffle.tickets.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.raffleticket.RaffleTicketDetailActivityComponent;

public abstract class Hilt_RaffleTicketDetailActivity extends SceneActivity {
   public boolean injected = false;
   public Hilt_RaffleTicketDetailActivity() {
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_RaffleTicketDetailActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Set before injecting, so any later call, including a direct one, does nothing.
         this.injected = true;
         ((RaffleTicketDetailActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
               .injectRaffleTicketDetailActivity((RaffleTicketDetailActivity) UnsafeCasts.unsafeCast(this));
      }

   }
}
