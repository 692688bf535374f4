/*
 * Chooses between two actions by caseId. A caseId of 0 builds a TaskViewModelFactory from a
 * MultiOperationDialog's task, and any other value finishes a ChooseFolderGuideActivity. The
 * source object must have the type that the chosen case expects.
 */
package app.guide2;

import app.home.viewmodel.TaskViewModelFactory;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.floating.ChooseFolderGuideActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import kotlin.jvm.functions.Function0;

public final class GuideLambda implements Function0 {
    public final int caseId;
    public final Object source;

    public GuideLambda(Object source, int caseId) {
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return new TaskViewModelFactory(((MultiOperationDialog) this.source).task);
            default:
                // A nonzero caseId with a source that is not a ChooseFolderGuideActivity throws
                // ClassCastException here.
                BaseCompatActivity baseCompatActivity = (ChooseFolderGuideActivity) this.source;
                int i = ChooseFolderGuideActivity.initMarker;
                // This path finishes the activity and returns Unit.INSTANCE instead of a factory.
                baseCompatActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
