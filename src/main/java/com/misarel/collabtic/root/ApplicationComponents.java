/*
 * Dagger component that fills the @Inject members of objects the caller already holds, using
 * bindings from ApplicationModule and ApiModuleService. Each inject overload is a
 * members-injection method: the caller passes itself, and the generated component sets its
 * injected fields. Because the component carries @Singleton, bindings with that scope in the
 * modules give one instance per component instance, so screens share them only when they use the
 * same component. Dagger checks every listed type at compile time, so an @Inject field with no
 * binding in either module fails the build.
 */
package com.misarel.collabtic.root;

import com.misarel.collabtic.network.ApiModuleService;
import com.misarel.collabtic.ocr.OcrCaptureActivity;
import com.misarel.collabtic.services.UploadChatFileService;
import com.misarel.collabtic.view.activity.EscalationChatActivity;
import com.misarel.collabtic.view.activity.EscalationDetailActivity;
import com.misarel.collabtic.view.activity.EscalationFormActivity;
import com.misarel.collabtic.view.activity.EscalationFormViewActivity;
import com.misarel.collabtic.view.activity.EscalationsActivity;
import com.misarel.collabtic.view.activity.FilterActivity;
import com.misarel.collabtic.view.activity.GtsActivity;
import com.misarel.collabtic.view.activity.KADetailActivity;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.NewEquipmentActivity;
import com.misarel.collabtic.view.activity.NewThreadActivity;
import com.misarel.collabtic.view.activity.NewThreadActivity2;
import com.misarel.collabtic.view.activity.NewThreadStep1Activity;
import com.misarel.collabtic.view.activity.NewThreadStep2Activity;
import com.misarel.collabtic.view.activity.NewThreadStep3Activity;
import com.misarel.collabtic.view.activity.ReplyPostActivity;
import com.misarel.collabtic.view.activity.SplashActivity;
import com.misarel.collabtic.view.activity.TechDataDetailsZoomPage;
import com.misarel.collabtic.view.adapter.SettingsWsListAdapter;
import com.misarel.collabtic.view.adapter.SettingsWsNotificationAdapter;
import com.misarel.collabtic.view.adapter.ThreadAdapterKot;
import com.misarel.collabtic.view.adapter.ThreadContentAdapter;
import com.misarel.collabtic.view.adapter.ThreadDetailAdapter;
import com.misarel.collabtic.view.adapter.WorkstreamGridAdapter;
import com.misarel.collabtic.view.dialog.DialogApiFragment;
import com.misarel.collabtic.view.dialog.DialogChatMuteFragment;
import com.misarel.collabtic.view.dialog.DialogLanguageFragment;
import com.misarel.collabtic.view.dialog.DialogProfileFragment;
import com.misarel.collabtic.view.dialog.ThreadDashboardFragment;
import com.misarel.collabtic.view.fragment.AccountVerifiedFragment;
import com.misarel.collabtic.view.fragment.BusinessEmailFragment;
import com.misarel.collabtic.view.fragment.BusinessLoginFragment;
import com.misarel.collabtic.view.fragment.ChangePasswordFragment;
import com.misarel.collabtic.view.fragment.DashBoardFragment;
import com.misarel.collabtic.view.fragment.DirectMessageFragment;
import com.misarel.collabtic.view.fragment.EnhancedSearchFragment;
import com.misarel.collabtic.view.fragment.EscalationFragment;
import com.misarel.collabtic.view.fragment.Filter2Fragment;
import com.misarel.collabtic.view.fragment.FilterFragment;
import com.misarel.collabtic.view.fragment.ForgotFragment;
import com.misarel.collabtic.view.fragment.GtsDetailFragment;
import com.misarel.collabtic.view.fragment.GtsFragment;
import com.misarel.collabtic.view.fragment.HistoryFragment;
import com.misarel.collabtic.view.fragment.InventoryFragment;
import com.misarel.collabtic.view.fragment.KnowArticleDetailFragment;
import com.misarel.collabtic.view.fragment.KnowledgeArticleFragment;
import com.misarel.collabtic.view.fragment.LoginFragment;
import com.misarel.collabtic.view.fragment.MenuFragment;
import com.misarel.collabtic.view.fragment.ModelFilterFragment;
import com.misarel.collabtic.view.fragment.MyStuffFragment;
import com.misarel.collabtic.view.fragment.MyThreadsFragment;
import com.misarel.collabtic.view.fragment.NewAnnouncementFragment;
import com.misarel.collabtic.view.fragment.NewFeatureFragment;
import com.misarel.collabtic.view.fragment.NewInventoryFragment;
import com.misarel.collabtic.view.fragment.NotificationFragment;
import com.misarel.collabtic.view.fragment.PartsDetailFragment;
import com.misarel.collabtic.view.fragment.PartsFragment;
import com.misarel.collabtic.view.fragment.Privacy_Fragment;
import com.misarel.collabtic.view.fragment.ProductFilterFragment;
import com.misarel.collabtic.view.fragment.ProfileFragment;
import com.misarel.collabtic.view.fragment.ProfileListFragment;
import com.misarel.collabtic.view.fragment.RegistrationStepOneFragment;
import com.misarel.collabtic.view.fragment.ResetPasswordFragment;
import com.misarel.collabtic.view.fragment.SettingsFragment;
import com.misarel.collabtic.view.fragment.SettingsNotifyFragment;
import com.misarel.collabtic.view.fragment.ShareChatFragment;
import com.misarel.collabtic.view.fragment.SpeakerDetailFragment;
import com.misarel.collabtic.view.fragment.TechDataDetailsFragment;
import com.misarel.collabtic.view.fragment.TechDataFragment;
import com.misarel.collabtic.view.fragment.TechDataFragmentKot;
import com.misarel.collabtic.view.fragment.TechDataSearchFragment;
import com.misarel.collabtic.view.fragment.TermPolicies_Fragment;
import com.misarel.collabtic.view.fragment.TermsAndCondition_Fragment;
import com.misarel.collabtic.view.fragment.ThreadContentFragment;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragment;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentKot;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentNew;
import com.misarel.collabtic.view.fragment.ThreadFragment;
import com.misarel.collabtic.view.fragment.ThreadFragmentKot;
import com.misarel.collabtic.view.fragment.ThreadSearchFragment;
import com.misarel.collabtic.view.fragment.VinDetailFragment;
import com.misarel.collabtic.view.fragment.WelcomeFragment;
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment;
import com.misarel.collabtic.view.fragment.WorkstreamFragment;
import com.misarel.collabtic.view.fragment.WorkstreamGridFragment;
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment;
import com.misarel.collabtic.vonage.VideoChatActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Components is used for dependency injection.
 * This will go through ModuleClass for network api calls
 */
@Singleton
@Component(modules = {ApplicationModule.class, ApiModuleService.class})
public interface ApplicationComponents {

    // Android creates services itself, so constructor injection can't apply here; members
    // injection sets the fields after the object exists, and they stay unset until this call runs.
    void inject(UploadChatFileService service);
    // Activities are likewise built by the framework, so the activity must call this before it
    // reads any injected field.
    void inject(OcrCaptureActivity activity);

    // Fragment overloads start here; Java picks among them at compile time by the argument's
    // static type, not its runtime class.
    void inject(NewAnnouncementFragment fragment);
    void inject(NewFeatureFragment fragment);
    void inject(KnowledgeArticleFragment fragment);
    void inject(TermsAndCondition_Fragment fragment);
    void inject(BusinessLoginFragment fragment);
    void inject(LoginFragment fragment);
    void inject(ProfileFragment fragment);
    void inject(MenuFragment fragment);
    void inject(GtsFragment fragment);
    void inject(GtsDetailFragment fragment);
    void inject(EscalationFragment fragment);
    void inject(MyThreadsFragment fragment);
    // Thread-related fragments each get their own overload, because injecting through a
    // supertype's overload sets only the fields declared on that supertype.
    void inject(ThreadFragment fragment);
    void inject(ThreadContentFragment fragment);
    void inject(ThreadDetailsFragment fragment);
    // A separate class such as this one needs its own entry even if it resembles
    // ThreadDetailsFragment; without it, its own @Inject fields are never filled.
    void inject(ThreadDetailsFragmentNew fragment);
    void inject(DashBoardFragment fragment);
    void inject(WorkstreamFragment fragment);
    void inject(WorkstreamGridFragment fragment);
    void inject(WorkStreamGroupChatFragment fragment);
    void inject(DirectMessageFragment fragment);
    void inject(InventoryFragment fragment);
    void inject(NewInventoryFragment fragment);
    void inject(EnhancedSearchFragment fragment);
    void inject(TechDataSearchFragment fragment);
    void inject(ThreadSearchFragment fragment);
    void inject(SettingsFragment fragment);
    void inject(WelcomeFragment fragment);
    void inject(RegistrationStepOneFragment fragment);
    void inject(BusinessEmailFragment fragment);
    void inject(ChangePasswordFragment fragment);
    // Dialog fragments sit among the plain fragments; declaration order has no effect, since
    // Dagger matches only by parameter type.
    void inject(DialogProfileFragment fragment);
    void inject(ForgotFragment fragment);
    void inject(ResetPasswordFragment fragment);
    void inject(NotificationFragment fragment);
    void inject(MyStuffFragment fragment);
    void inject(Filter2Fragment fragment);
    void inject(TechDataFragment fragment);
    void inject(TechDataDetailsFragment fragment);
    void inject(VinDetailFragment fragment);
    void inject(PartsFragment fragment);
    void inject(PartsDetailFragment fragment);
    void inject(KnowArticleDetailFragment fragment);
    void inject(HistoryFragment fragment);
    void inject(ProfileListFragment fragment);
    void inject(SettingsNotifyFragment fragment);
    void inject(DialogLanguageFragment fragment);
    void inject(TermPolicies_Fragment fragment);
    void inject(Privacy_Fragment fragment);
    // Each of these classes needs its own overload too; Dagger generates an injector for every
    // listed type.
    void inject(ThreadFragmentKot fragment);
    void inject(ThreadDetailsFragmentKot fragment);
    void inject(SpeakerDetailFragment fragment);
    void inject(ThreadDashboardFragment fragment);
    void inject(ModelFilterFragment fragment);
    void inject(ProductFilterFragment fragment);
    void inject(AccountVerifiedFragment fragment);
    void inject(ShareChatFragment fragment);
    void inject(DialogChatMuteFragment fragment);
    // Adapters are built by the app, not the framework, but they still use members injection here,
    // so the adapter must be injected after construction and before its injected members are used.
    void inject(ThreadAdapterKot fragment);
    void inject(DialogApiFragment fragment);
    void inject(FilterFragment fragment);
    // The parameter name has no effect on injection; only the declared type decides which fields
    // are set.
    void inject(SettingsWsListAdapter fragment);
    void inject(SettingsWsNotificationAdapter fragment);
    void inject(WorkstreamGridAdapter fragment);
    // SplashActivity is mixed in with the adapters; placement here changes nothing, because each
    // overload stands alone.
    void inject(SplashActivity fragment);
    void inject(ThreadDetailAdapter fragment);
    void inject(TechDataFragmentKot fragment);
    void inject(ThreadContentAdapter fragment);
    void inject(TechDataDetailsZoomPage fragment);
    // The activities from here to the end of the block follow the same rule: inject before
    // touching any @Inject field, since the fields stay unset until then.
    void inject(ReplyPostActivity fragment);
    void inject(NewThreadStep1Activity fragment);
    void inject(NewThreadStep2Activity fragment);
    // Each step activity is a distinct type, so each needs its own overload for its own fields to
    // be set.
    void inject(NewThreadStep3Activity fragment);
    void inject(NewThreadActivity2 fragment);
    void inject(NewEquipmentActivity fragment);
    void inject(EscalationsActivity fragment);
    void inject(NewThreadActivity fragment);


    // Activity overload, kept apart from the block above without any effect on how it works.
    void inject(GtsActivity activity);


    void inject(KADetailActivity activity);


    // Fragment from the gallery view package; the package has no bearing, because any class with
    // @Inject members can be listed.
    void inject(ThreadDetailsImageZoomFragment fragment);

    // The escalation screens each need an overload; a call with a type that has none fails to
    // compile, unless a listed supertype exists, in which case only that supertype's members are
    // set.
    void inject(EscalationDetailActivity fragment);

    // MainActivity is injected like any other activity; whether any state is shared with its
    // fragments depends only on the component instance they all use.
    void inject(MainActivity fragment);

    void inject(EscalationFormActivity fragment);

    void inject(EscalationFormViewActivity fragment);

    // Supplying this activity's fields also makes Dagger validate its bindings at build time, so a
    // binding removed from either module breaks compilation here.
    void inject(FilterActivity fragment);


    // Chat activity overload; its injected fields come from the same two modules as every other
    // entry.
    void inject(EscalationChatActivity fragment);

    // New screens must get a method here to have their @Inject fields set, because a component
    // only injects the types it declares.
    void inject(VideoChatActivity videoChatActivity);
}
