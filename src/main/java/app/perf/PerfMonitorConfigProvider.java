/*
 * Produces one of three results by kind. Kind 0 loads the performance monitor configuration, and
 * kind 1 throws an IllegalStateException. Any other kind returns the media info DAO from
 * DownloadManager's database.
 */
package app.perf;

import app.core.AppConfig;
import app.download3.DownloadManager;
import app.instance.InstanceProvider;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Lazy;

import selnevia.instagram.video.downloader.photo.performanceanalysis.monitor.PerfMonitorConfig;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;
import com.blankj.utilcode.util.GsonUtils;

public final class PerfMonitorConfigProvider implements Function0 {
	public final int kind;

	public PerfMonitorConfigProvider(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				MutableStateFlow state = AppConfig.state;
				Object obj;
				try {
					// Any Throwable from reading the "perf_monitor_config" string or parsing it is
					// caught and turned into a Result failure instead of propagating.
					obj = GsonUtils.fromJson(InstanceProvider.getInstance().getString("perf_monitor_config"), PerfMonitorConfig.class);
				} catch (Throwable th) {
					obj = ResultKt.createFailure(th);
				}
				// A failure and a null parse result are treated alike, so a missing or unparsable
				// config falls back to PerfMonitorConfig.Default below.
				PerfMonitorConfig perfMonitorConfig = (PerfMonitorConfig) (obj instanceof Result.Failure ? null : obj);
				if (perfMonitorConfig == null) {
					PerfMonitorConfig.Companion.getClass();
					perfMonitorConfig = PerfMonitorConfig.Default;
				}
				return perfMonitorConfig;
			case 1:
				throw new IllegalStateException("Please init first!");
			default:
				return DownloadManager.INSTANCE.getDatabase().mediaInfoDao();
		}
	}
}
