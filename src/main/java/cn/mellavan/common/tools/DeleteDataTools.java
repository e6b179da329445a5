/*
 * Deletes or revokes the server record behind one list row after the user confirms. doDelete and
 * doDeleteGet show a confirm dialog, and its positive button calls delete or deleteGet. Those
 * methods show the shared progress dialog and send the record key with the stored user key. When
 * the parsed BaseEntity reports success, they tell RecyclerItemDelImp to remove the row at the
 * given index. The progress dialog is built once in the constructor and reused for every request
 * made through this helper.
 */
package cn.mellavan.common.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.RecyclerItemDelImp;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DeleteDataTools {
    /**
     * Used to build both dialogs and to read the user key from shared preferences. Its application
     * context is the one used for every toast.
     */
    private Activity activity;
    /**
     * Shown at the start of each request and cancelled in the success and error callbacks. It is
     * cancelable, so the user can dismiss it while the request is still running.
     */
    private ProgressDialog progressDialog;

    public DeleteDataTools(Activity ac) {
        activity = ac;
        setProgressDialog();
    }


    /**
     * Only the positive button leads to a request; the negative button just closes the dialog. The
     * index is not checked here and is passed through unchanged to RecyclerItemOnDel.
     */
    public void doDelete(final String id, final String URL, final int index, final RecyclerItemDelImp recyclerItemDelImp) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                activity);
        alertDialog.setTitle("系统提示");
        alertDialog.setMessage("是否删除数据？");
        alertDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // delete only queues an asynchronous request, so calling it before cancel
                        // does not hold the dialog open.
                        delete(id, URL, index, recyclerItemDelImp);
                        dialog.cancel();
                    }
                });
        alertDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Same flow as doDelete but with a revoke prompt. It ends in deleteGet, which sends the key as
     * billno over GET instead of as id over POST.
     */
    public void doDeleteGet(final String id, final String URL, final int index, final RecyclerItemDelImp recyclerItemDelImp) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                activity);
        alertDialog.setTitle("系统提示");
        alertDialog.setMessage("是否撤销数据？");
        alertDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteGet(id, URL, index, recyclerItemDelImp);
                        dialog.cancel();
                    }
                });
        alertDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Posts userkey and id and parses the response into BaseEntity. The row is removed through
     * RecyclerItemOnDel(index) only when isTerminalExistFlag is true. The progress dialog is
     * cancelled on both the success and error paths rather than in onFinished.
     */
    public void delete(String id, final String URL, final int index, final RecyclerItemDelImp recyclerItemDelImp) {
        progressDialog.show();

        RequestParams params = new RequestParams(URL);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(activity, "userkey"));
        params.addBodyParameter("id", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", URL);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                // A parse failure or a null entity throws inside this try and is only logged. No
                // toast appears and the row stays, but the dialog is still cancelled below because
                // that call sits outside the try.
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    if (baseEntity.isTerminalExistFlag()) {
                        //调用统一处理
                        recyclerItemDelImp.RecyclerItemOnDel(index);
                        // The server's message is toasted on success too, so its text is the only
                        // confirmation the user sees.
                        Toast.makeText(activity.getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

                progressDialog.cancel();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure leaves the list untouched and shows a fixed network message
                // instead of a server message.
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(activity.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Mirrors delete, except that the record key is named billno and the request goes out with
     * GET. Response handling, toasts and dialog cancelling are identical, including the rule that
     * only a true isTerminalExistFlag removes the row.
     */
    public void deleteGet(String id, final String URL, final int index, final RecyclerItemDelImp recyclerItemDelImp) {
        progressDialog.show();

        RequestParams params = new RequestParams(URL);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(activity, "userkey"));
        params.addBodyParameter("billno", id);
        LogUtil.e("params", params.toString());
        LogUtil.e("url", URL);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);

                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    if (baseEntity.isTerminalExistFlag()) {
                        //调用统一处理
                        recyclerItemDelImp.RecyclerItemOnDel(index);
                        Toast.makeText(activity.getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }

                progressDialog.cancel();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(activity.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Called only from the constructor, so the dialog exists before delete or deleteGet can call
     * show. The spinner style fits because no progress value is ever set.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据正在删除中.....");
        progressDialog.setCancelable(true);
    }

}
