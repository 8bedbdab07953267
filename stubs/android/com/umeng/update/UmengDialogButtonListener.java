// Stand-in for the Umeng update SDK's listener for the buttons of its update dialog.
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
