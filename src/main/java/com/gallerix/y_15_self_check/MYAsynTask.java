/*
 * Sends parame to a fixed upload address in the background. Back on the UI thread, it writes the
 * server's reply into the given EditText and makes the given button visible. Like any AsyncTask,
 * it is started with execute and can run only once.
 */
package com.gallerix.y_15_self_check;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gallerix.y_15_self_check.util.HttpUtils;

public class  MYAsynTask  extends AsyncTask<Void, Void, String> {
    private String parame;

    private  EditText text;

    private Button button;

    private String connect_err = "connection error";

    public MYAsynTask(String parame,EditText text, Button button) {
        this.parame = parame;
        this.text = text;
        this.button = button;

    }


    @Override
    protected String doInBackground(Void... params) {

        String xxString;

        xxString = HttpUtils.SendToHttp("http://upload.example/billyexjg/pub/file/webuploader.do", this.parame, "utf-8");
        System.out.println("dfadsss----------" + xxString);

        // When the reply equals connect_err, it is replaced with "noPic.jpg", so in that case the
        // EditText shows that name instead of the error text.
        if (xxString.equals( connect_err)) {
            xxString = "noPic.jpg";
        }

        return xxString;
    }
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // onPostExecute runs on the UI thread, so the views passed to the constructor can be
        // updated directly here.
        this.text.setText(result);
        this.button.setVisibility(View.VISIBLE);
        Log.i("result",result);

        System.out.println("name-------------" + result);
    }

}
