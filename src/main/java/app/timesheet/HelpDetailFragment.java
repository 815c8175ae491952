/*
 * Shows one section of the bundled help page in a WebView, chosen by the integer "question"
 * argument. Values 0 to 3 each load help.html from the app assets at their own anchor.
 */
package app.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dormevo.timeemployee.R;

public class HelpDetailFragment extends TimeBaseFragment {
    public View rootView;
    public WebView webView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_help_detail, container, false);
        webView = rootView.findViewById(R.id.webView);
        // Needs arguments containing "question". A value outside 0 to 3 matches no case, and the
        // WebView is left without a page.
        int id = getArguments().getInt("question");
        switch (id) {
            case 0:
                webView.loadUrl("file:///android_asset/help.html#setupAccount");
                break;
            case 1:
                webView.loadUrl("file:///android_asset/help.html#addEmployee");
                break;
            case 2:
                webView.loadUrl("file:///android_asset/help.html#punchInOut");
                break;
            case 3:
                webView.loadUrl("file:///android_asset/help.html#calculateTime");
                break;
        }
        return rootView;
    }

}
