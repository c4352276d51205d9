/*
 * Lists the user's collected cards and lets the user rename or delete them. initListeners asks
 * CardInfoPresenter for the data, and flag 2048 fills the list and installs the click handlers. A
 * tap opens a nickname editor, and a long press asks to delete. The later flags 2047 and 2049
 * apply the rename or the removal to the list, using the positions and card number saved when the
 * item was picked.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.adapter.CollectAdapter;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.bean.CardsBean;
import com.tordevia.tcpsjiaxinglib.bean.QueryCollectBean;
import com.tordevia.tcpsjiaxinglib.model.KeyValuePair;
import com.tordevia.tcpsjiaxinglib.recharge.CardInfoPresenter;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏管理
 */
public class TcpsCollectActivity extends BaseNfcActivity {

    private ListView listView;
    /**
     * Rows shown by the adapter, built in card-list order so one list position indexes both.
     */
    List<KeyValuePair> collectItems = new ArrayList<>();
    CollectAdapter adapter;
    private CardInfoPresenter presenter;
    /**
     * Shared by the delete and rename paths; whichever item was picked last supplies it.
     */
    private String selectedCardNo;
    private String newNickname;
    /**
     * Row replaced when flag 2047 arrives; set on a tap.
     */
    private int selectedPosition;
    /**
     * Row removed when flag 2049 arrives; set on a long press.
     */
    private int deletePosition;
    private List<CardsBean> cards = new ArrayList<>();
    /**
     * True during a long press so that the tap listener ignores the click that may follow it.
     */
    Boolean longPressed = false;

    @Override
    public int getLayoutId() {
        return R.layout.tcps_page_collect;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.tcps_manage_collect));
        listView = (ListView) this.findViewById(R.id.collect);
    }

    @Override
    public void initListeners() {
        presenter = new CardInfoPresenter(context);
        presenter.queryUserInfo();
    }

    @Override
    protected void processTag() {
    }

    @Override
    public void onResult(String result, String flagCode) {
        if ("2048".equals(flagCode)) {
            QueryCollectBean bean = GsonUtil.jsonToBean(result, QueryCollectBean.class);
            // Cards are appended to the existing list, then every row is rebuilt from that list.
            cards.addAll(bean.getCARDS());
            collectItems.clear();
            int count = cards.size();
            for (int i = 0; i < count; i++) {
                KeyValuePair pair = new KeyValuePair();
                pair.cardNo = cards.get(i).getCARDNO();
                pair.nickname = cards.get(i).getNICKNAME();
                collectItems.add(pair);
            }
            adapter = new CollectAdapter(collectItems, context);
            listView.setAdapter(adapter);
            // A new adapter and both listeners are installed on each flag 2048.
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    longPressed = true;
                    deletePosition = position;
                    selectedCardNo = collectItems.get(position).cardNo;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("确定删除?").setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            longPressed = false;
                            // Confirming calls queryCard with the card number. The row itself is
                            // only removed when flag 2049 comes back.
                            presenter.queryCard(selectedCardNo);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            longPressed = false;
                        }
                    });
                    // Back or an outside tap closes the dialog too, and clicks work again.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            longPressed = false;
                        }
                    });
                    builder.create().show();
                    // Returning false leaves the long press unconsumed, so the item click can
                    // still fire; longPressed makes that click return early.
                    return false;
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (longPressed)
                        return;
                    selectedCardNo = collectItems.get(position).cardNo;
                    selectedPosition = position;
                    showEditDialog();
                }
            });
        } else if ("2049".equals(flagCode)) {
            // Removes the row at the saved long-press position; for example, deletePosition 2
            // drops the third row.
            collectItems.remove(deletePosition);
            adapter.notifyDataSetChanged();
            ToastUtil.show(context, "删除成功");
        } else if ("2047".equals(flagCode)) {
            // Replaces the tapped row with the saved card number and the nickname just sent.
            KeyValuePair pair = new KeyValuePair();
            pair.cardNo = selectedCardNo;
            pair.nickname = newNickname;
            collectItems.set(selectedPosition, pair);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(String result, String resultMsg, String flagCode) {
    }

    /**
     * Builds the rename dialog. The layout is set again on the window after show, and the buttons
     * and field are looked up from that window content.
     */
    public void showEditDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_comment).create();
        View view = LayoutInflater.from(context).inflate(R.layout.tcps_alert_dialog, null);
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.tcps_alert_dialog);
        Button btnAdd = (Button) dialog.findViewById(R.id.btn_add);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        final EditText editText = (EditText) dialog.findViewById(R.id.et_content);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                newNickname = editText.getText().toString();
                // Blank or whitespace-only input, such as "  ", shows an error and keeps the
                // dialog open. Otherwise the nickname is sent, and flag 2047 later updates the
                // row.
                if (newNickname == null || "".equals(newNickname) || "".equals(newNickname.trim())) {
                    editText.setError("输入内容不能为空");
                } else {
                    dialog.dismiss();
                    presenter.updateNickname(newNickname, selectedCardNo);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
