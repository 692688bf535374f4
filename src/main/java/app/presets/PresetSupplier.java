/*
 * Supplies data chosen by kindId. Kind 0 builds the list of video filter effects, and every other
 * value returns the StorageScanConfig from CacheCleaner's lazy initialiser. For kind 0, ten named
 * effects are built from name and URL pairs. Each gets a cover image URL derived from its name,
 * and the separately built AUTO entry is appended last.
 */
package app.presets;

import com.synerix.android.diskanalyzer.core.StorageScanConfig;

import app.download.results.VideoEffect;
import app.report.CacheCleaner;
import strings.StringFormatter;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class PresetSupplier implements Function0 {
    public final int kindId;

	public PresetSupplier(int ordinal) {
        this.kindId = ordinal;
    }

    @Override
    public final Object invoke() {
        switch (kindId) {
			default:
				// Although written before case 0, this branch is reached only for values other
				// than 0, because Java matches the case label first.
				return (StorageScanConfig) CacheCleaner.INSTANCE.getInitLazy().getValue();
			case 0:
				// The AUTO entry is built apart from the named effects, with an empty display name
				// and "AUTO" in place of a LUT url.
				Collection collection = (Collection) CollectionsKt.listOf(new VideoEffect("AUTO", "", "AUTO",
						"https://assets.example/public/imgs/video_filter_covers/AUTO_v1.webp", false, false, 0));
				Iterable iterable = (Iterable) CollectionsKt.listOf(new Pair[]{
		                new Pair<>("PanasonicCineD", "https://assets.example/public/app-resources/PanasonicCineD.jpg"),
		                new Pair<>("Sleepyhollow", "https://assets.example/public/app-resources/sleepyhollow.png"),
		                new Pair<>("TechnicolorCinestyle", "https://assets.example/public/app-resources/TechnicolorCinestyle.jpg"),
		                new Pair<>("Joker1", "https://assets.example/public/app-resources/joker1.jpg"),
		                new Pair<>("HarryPotter", "https://assets.example/public/app-resources/Harrypotter.png"),
		                new Pair<>("CanonCLog", "https://assets.example/public/app-resources/CanonCLog.jpg"),
		                new Pair<>("POR5", "https://assets.example/public/app-resources/POR5.jpg"),
		                new Pair<>("\u685c1", "https://assets.example/public/app-resources/Building1.jpg"),
		                new Pair<>("Paterpan", "https://assets.example/public/app-resources/paterpan.png"),
				new Pair<>("Fluorite", "https://assets.example/public/app-resources/Fluorite.jpg")
			});
				// collectionSizeOrDefault returns the real size when given a Collection, so the
				// list is pre-sized to ten here; the 10 default would apply only to a
				// non-Collection iterable.
				ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
				// Each pair is (effect name, preview image URL).
				for (Pair pair : (Iterable<Pair>) iterable) {
					String name = (String) pair.getFirst();
					String previewUrl = (String) pair.getSecond();
					// Each name fills the first two arguments and the pair's URL the third. For
					// "POR5" the cover URL becomes the covers path followed by "POR5_v1.webp".
					list.add(new VideoEffect(name, name, previewUrl,
							StringFormatter.concat("https://assets.example/public/imgs/video_filter_covers/",
							name, "_v1.webp"), false, false, 0));
				}
				// plus adds the AUTO entry after the named ones, giving eleven effects with AUTO
				// last.
				return CollectionsKt.plus(list, collection);
		}
    }
}
