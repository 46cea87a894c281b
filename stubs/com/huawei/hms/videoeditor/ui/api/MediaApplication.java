// Stand-in for the video editor host (the editor SDK is not rebuilt): opening the editor shows
// EditorStandInActivity and keeps one draft per opening in <files>/hms_drafts/<id>/ (info + cover),
// so the drafts list and delete work on real entries.
package com.huawei.hms.videoeditor.ui.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class MediaApplication {
    private static final MediaApplication INSTANCE = new MediaApplication();
    static Context sContext;
    private String apiKey;
    private String licenseId;
    private MediaExportCallBack exportCallBack;

    public static MediaApplication getInstance() {
        return INSTANCE;
    }

    /**
     * The key is only stored here and nothing in this stub reads it, while the real Video Editor
     * Kit uses it to authenticate the app with its services.
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    /**
     * The callback is kept but never invoked, because this stub exports nothing; the real kit
     * reports each finished or failed export through it.
     */
    public void setOnMediaExportCallBack(MediaExportCallBack callBack) {
        this.exportCallBack = callBack;
    }

    /**
     * Opens EditorStandInActivity rather than the kit's editing screens: start mode 2 with an
     * existing draft folder reopens that draft, and any other case makes a new one.
     */
    public void launchEditorActivity(Context context, VideoEditorLaunchOption option) {
        sContext = context.getApplicationContext();
        String draftId = option.getDraftId();
        if (option.getStartMode() != 2 || draftId == null || !new File(draftsDir(), draftId).isDirectory())
            draftId = newDraft();
        Intent intent = new Intent(context, EditorStandInActivity.class).putExtra(EditorStandInActivity.KDraftId, draftId);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public List<DraftInfo> getDraftList() {
        List<DraftInfo> list = new ArrayList<>();
        File[] dirs = draftsDir().listFiles(File::isDirectory);
        if (dirs == null)
            return list;
        for (File dir : dirs) {
            Properties p = new Properties();
            try (FileInputStream in = new FileInputStream(new File(dir, "draft.properties"))) {
                p.load(in);
            } catch (Exception e) {
                continue;
            }
            DraftInfo info = new DraftInfo();
            info.draftId = dir.getName();
            info.draftName = p.getProperty("name");
            info.draftUpdateTime = Long.parseLong(p.getProperty("time", "0"));
            info.draftCoverPath = new File(dir, "cover.png").getPath();
            for (File f : dir.listFiles())
                info.draftSize += f.length();
            list.add(info);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.draftUpdateTime, a.draftUpdateTime));
        return list;
    }

    public void deleteDrafts(List<String> draftIds) {
        for (String id : draftIds) {
            File dir = new File(draftsDir(), id);
            File[] files = dir.listFiles();
            if (files != null)
                for (File f : files)
                    f.delete();
            dir.delete();
        }
    }

    private File draftsDir() {
        return new File(sContext.getFilesDir(), "hms_drafts");
    }

    private String newDraft() {
        String id = UUID.randomUUID().toString();
        File dir = new File(draftsDir(), id);
        dir.mkdirs();
        int count = draftsDir().list().length;
        Properties p = new Properties();
        p.setProperty("name", "草稿" + count);
        p.setProperty("time", String.valueOf(System.currentTimeMillis()));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "draft.properties"))) {
            p.store(out, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap cover = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.rgb(0x3F, 0x51, 0xB5));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cover.png"))) {
            cover.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }
}
