/*
 * Shows one stored record, chosen by a numeric id, and lets the user share it as plain text.
 * Companion.start puts the id into the launching intent, and onCreate reads it back and caches the
 * text views. onResume subscribes to the lookup for that id, binds each non-null result to the
 * views and keeps it in the transaction field. The share menu item formats that cached record into
 * a text share intent, so it only acts once a result has arrived.
 */
package com.chuckerteam.chucker.internal.ui.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.lifecycle.Observer;

import com.chuckerteam.chucker.R;

import java.text.DateFormat;

public final class ErrorActivity extends h.d.a.h.c.a {

    public static final ErrorActivity.Companion Companion = new ErrorActivity.Companion();
    /**
     * Id from the launching intent's "transaction_id" extra; it is 0 when the extra is missing,
     * and that 0 is still passed to the lookup in onResume.
     */
    public long id;
    /**
     * Latest non-null record from the observer; it stays null until the first delivery, and while
     * it is null the share item does nothing.
     */
    public h.d.a.h.a.a.d transaction;
    public TextView title;
    public TextView tag;
    public TextView clazz;
    public TextView message;
    public TextView date;
    public TextView stacktrace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);
        setSupportActionBar((Toolbar) findViewById(R.id.H));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.s(true);
        }

        View view = this.findViewById(R.id.toolbar_title);
        this.title = (TextView)view;
        view = this.findViewById(R.id.tag);
        this.tag = (TextView)view;
        view = this.findViewById(R.id.clazz);
        this.clazz = (TextView)view;
        view = this.findViewById(R.id.message);
        this.message = (TextView)view;
        view = this.findViewById(R.id.date);
        this.date = (TextView)view;
        view = this.findViewById(R.id.stacktrace);
        this.stacktrace = (TextView)view;
        // The date is shown as the toolbar title, so its own view stays hidden.
        this.date.setVisibility(View.GONE);
        this.id = this.getIntent().getLongExtra("transaction_id", 0L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflator = this.getMenuInflater();
        menuInflator.inflate(R.menu.a, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The share item reports itself handled even when no record has loaded yet, so the press
        // is consumed without effect.
        if (item.getItemId() == R.id.y) {
            handled = true;
            h.d.a.h.a.a.d transaction = this.transaction;
            if (transaction != null) {
                this.shareTransaction(transaction);
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new observer is registered on each resume with this activity as lifecycle owner; null
        // results are skipped so the views keep showing the last record.
        h.d.a.h.a.b.e_2.c.b().b(this.id).observe(this, new Observer<h.d.a.h.a.a.d>() {
            @Override
            public final void onChanged(h.d.a.h.a.a.d data) {
                if (data != null) {
                    ErrorActivity.this.transaction = data;
                    bindTransaction(data);
                }
            }
        });
    }

    public final void bindTransaction(h.d.a.h.a.a.d data) {
        // The toolbar title carries the formatted date, which is why the separate date view is
        // hidden in onCreate.
        this.title.setText(this.formatDate(data));
        this.tag.setText(data.f());
        this.clazz.setText(data.a());
        this.message.setText(data.e());
        this.stacktrace.setText(data.b());
    }

    public final void shareTransaction(h.d.a.h.a.a.d transaction) {
        // The string resource receives five arguments in this order: formatted date, then a(),
        // f(), e() and b(), which differs from the order bindTransaction fills its views (f()
        // before a()).
        String text = this.getString(R.string.z, new Object[]{this.formatDate(transaction), transaction.a(), transaction.f(), transaction.e(), transaction.b()});
        ShareCompat.IntentBuilder intent = ShareCompat.IntentBuilder.from(this);
        intent.h("text/plain");
        intent.e(this.getString(R.string.B));
        intent.f(this.getString(R.string.A));
        intent.g(text);
        this.startActivity(intent.b());
    }

    public final String formatDate(h.d.a.h.a.a.d transaction) {
        // Style 3 is DateFormat.SHORT for the date part and 2 is DateFormat.MEDIUM for the time
        // part, in the default locale.
        return DateFormat.getDateTimeInstance(3, 2).format(transaction.c());
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Builds the launch intent with the id under the same "transaction_id" key that onCreate
         * reads.
         */
        public final void start(Context context, long transactionId) {
            Intent intent = new Intent(context, ErrorActivity.class);
            intent.putExtra("transaction_id", transactionId);
            context.startActivity(intent);
        }
    }
}
