// Stand-in for the PickImage library's IPickResult (com.vansuita.pickimage), written for this project.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {
    void onPickResult(PickResult r);
}
