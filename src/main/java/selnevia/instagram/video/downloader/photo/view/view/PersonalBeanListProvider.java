/*
 * Builds the list of profiles handed to the profile screen. The first bean is the row's own user,
 * made from the given username and the task's userId and avatarUrl. After it comes one bean for
 * each known account profile whose username differs.
 */
package selnevia.instagram.video.downloader.photo.view.view;

import task.DownloadTaskVO;

import taskinfo.TaskInfo;

import profile.PersonalBeanProvider;

import com.synerix.android.ump.ins.data.InsUserProfile;

import selnevia.instagram.video.downloader.photo.personal.bean.PersonalBean;

import java.util.ArrayList;
import java.util.Objects;

import account.AccountState;

public final class PersonalBeanListProvider extends PersonalBeanProvider {
    public final DownloadTaskVO taskVO;
    public final String username;

    public PersonalBeanListProvider(DownloadTaskVO downloadTaskVO, String str) {
        this.taskVO = downloadTaskVO;
        this.username = str;
    }

    @Override
    public final ArrayList createList() {
        ArrayList arrayList = new ArrayList();
        TaskInfo taskInfo = this.taskVO.info;
        PersonalBean orCreate = PersonalBean.Companion.getOrCreate(this.username, taskInfo.userId, taskInfo.avatarUrl);
        // If no bean comes back, the list stays empty and the known profiles are not added either.
        if (orCreate != null) {
            arrayList.add(orCreate);
            // the other known profiles follow the one of this item
            ArrayList<InsUserProfile> profiles = AccountState.userProfiles.getValue();
            if (profiles != null) {
                for (InsUserProfile insUserProfile : profiles) {
                    // Skips the row's own user so it appears only once; Objects.equals also treats
                    // two null names as equal.
                    if (!Objects.equals(insUserProfile.getUserName(), orCreate.getUserName())) {
                        PersonalBean bean = PersonalBeanProvider.fromProfile(insUserProfile);
                        if (bean != null) {
                            arrayList.add(bean);
                        }
                    }
                }
            }
        }
        return arrayList;
    }
}
