package com.soldania.epg.android.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.RemoteEnviromentSettingStep3;
import com.soldania.epg.android.activity.RemoteEnviromentSettingStep3_1;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.setting.SettingRemoteManual;
import com.soldania.epg.android.util.PreferenceUtil;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking one of the operator's boxes saves its remote: the manual screen and the old wizard. */
@RunWith(RobolectricTestRunner.class)
public class ManualAndOldWizardTest extends RemoteTestSupport {

	static void tapRow(final Activity activity, int listId, int row) throws Exception {
		final ViewGroup list = (ViewGroup) activity.findViewById(listId);
		waitFor(() -> list.getChildCount() > 1);
		list.getChildAt(row).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
	}

	@Test
	public void manualChoiceAmongTheOperatorsBoxes() throws Exception {
		app.getRemoteHome().operator_id = "op-sh";
		Activity activity = Robolectric.buildActivity(SettingRemoteManual.class).setup().get();
		tapRow(activity, R.id.list_operators, 1); // 九洲 DVC-2018
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("九洲 DVC-2018", app.getRemoteHome().device_name);
		assertEquals(model("m4").model_remote, app.getRemoteHome().device_model);
		assertEquals("m4", PreferenceUtil.getString("stb_id", "", app));
	}

	@Test
	public void oldWizardStep3SavesAndShowsTheRemote() throws Exception {
		app.getRemoteHome().operator_id = "op-sh";
		Intent intent = new Intent(app, RemoteEnviromentSettingStep3.class).putExtra("setting", true);
		Activity step3 = Robolectric.buildActivity(RemoteEnviromentSettingStep3.class, intent).setup().get();
		tapRow(step3, R.id.lv_brand, 0); // 创维 C6000
		Intent next = shadowOf(step3).getNextStartedActivity();
		assertEquals(RemoteEnviromentSettingStep3_1.class.getName(), next.getComponent().getClassName());
		assertEquals(model("m1").model_remote, app.getRemoteHome().device_model);

		Activity done = Robolectric.buildActivity(RemoteEnviromentSettingStep3_1.class, next).setup().get();
		assertEquals("创维-创维 C6000",
				((android.widget.TextView) done.findViewById(R.id.tv_region)).getText().toString());
	}
}
