package com.dormevo.timeemployee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.task.ProgressTask;
import app.timeemployee.LoginCallback;
import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.bean.Account;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Sign-in with a Google account; the server then logs the account in (LoginCallback).
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public static final int RC_SIGN_IN = 9001;
    public GoogleSignInClient signInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(this, options);
        findViewById(R.id.btnSignIn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        try {
            GoogleSignInAccount googleAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            Account account = new Account();
            account.setEmail(googleAccount.getEmail());
            account.setUserName(googleAccount.getDisplayName());
            account.setServerAuthCode(googleAccount.getServerAuthCode());
            AppUtils.logLoginEvent(analytics, "login_content", "google");
            new ProgressTask(new LoginCallback(this, account), this).execute();
        } catch (ApiException e) {
            Toast.makeText(this, R.string.msg_login_fail, Toast.LENGTH_LONG).show();
        }
    }
}
