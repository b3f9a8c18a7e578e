/*
 * Builds one MembersInjector per supported class and, through overloaded inject methods, hands
 * each instance passed in to the matching injector so that its members receive values from
 * ApiModuleService_ProvideApiServiceFactory. Construction has a single path: builder() or create()
 * reaches Builder.build(), which calls the private constructor, and the constructor runs
 * initialize to fill every injector field before the new component is returned. The fields are
 * private and never reassigned after that, so each component keeps a fixed set of injectors, and
 * each inject call is one forward with no other state. Three overloads use Dagger's no-op injector
 * instead of a field. The Builder's module setters only null-check their argument.
 */
package com.misarel.collabtic.root;

import com.misarel.collabtic.network.ApiModuleService;
import com.misarel.collabtic.network.ApiModuleService_ProvideApiServiceFactory;
import com.misarel.collabtic.ocr.OcrCaptureActivity;
import com.misarel.collabtic.ocr.OcrCaptureActivity_MembersInjector;
import com.misarel.collabtic.services.UploadChatFileService;
import com.misarel.collabtic.services.UploadChatFileService_MembersInjector;
import com.misarel.collabtic.view.activity.EscalationChatActivity;
import com.misarel.collabtic.view.activity.EscalationChatActivity_MembersInjector;
import com.misarel.collabtic.view.activity.EscalationDetailActivity;
import com.misarel.collabtic.view.activity.EscalationDetailActivity_MembersInjector;
import com.misarel.collabtic.view.activity.EscalationFormActivity;
import com.misarel.collabtic.view.activity.EscalationFormActivity_MembersInjector;
import com.misarel.collabtic.view.activity.EscalationFormViewActivity;
import com.misarel.collabtic.view.activity.EscalationFormViewActivity_MembersInjector;
import com.misarel.collabtic.view.activity.EscalationsActivity;
import com.misarel.collabtic.view.activity.EscalationsActivity_MembersInjector;
import com.misarel.collabtic.view.activity.FilterActivity;
import com.misarel.collabtic.view.activity.FilterActivity_MembersInjector;
import com.misarel.collabtic.view.activity.GtsActivity;
import com.misarel.collabtic.view.activity.GtsActivity_MembersInjector;
import com.misarel.collabtic.view.activity.KADetailActivity;
import com.misarel.collabtic.view.activity.KADetailActivity_MembersInjector;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.MainActivity_MembersInjector;
import com.misarel.collabtic.view.activity.NewEquipmentActivity;
import com.misarel.collabtic.view.activity.NewEquipmentActivity_MembersInjector;
import com.misarel.collabtic.view.activity.NewThreadActivity;
import com.misarel.collabtic.view.activity.NewThreadActivity2;
import com.misarel.collabtic.view.activity.NewThreadActivity_MembersInjector;
import com.misarel.collabtic.view.activity.NewThreadStep1Activity;
import com.misarel.collabtic.view.activity.NewThreadStep1Activity_MembersInjector;
import com.misarel.collabtic.view.activity.NewThreadStep2Activity;
import com.misarel.collabtic.view.activity.NewThreadStep2Activity_MembersInjector;
import com.misarel.collabtic.view.activity.NewThreadStep3Activity;
import com.misarel.collabtic.view.activity.NewThreadStep3Activity_MembersInjector;
import com.misarel.collabtic.view.activity.ReplyPostActivity;
import com.misarel.collabtic.view.activity.ReplyPostActivity_MembersInjector;
import com.misarel.collabtic.view.activity.SplashActivity;
import com.misarel.collabtic.view.activity.SplashActivity_MembersInjector;
import com.misarel.collabtic.view.activity.TechDataDetailsZoomPage;
import com.misarel.collabtic.view.activity.TechDataDetailsZoomPage_MembersInjector;
import com.misarel.collabtic.view.adapter.SettingsWsListAdapter;
import com.misarel.collabtic.view.adapter.SettingsWsListAdapter_MembersInjector;
import com.misarel.collabtic.view.adapter.SettingsWsNotificationAdapter;
import com.misarel.collabtic.view.adapter.SettingsWsNotificationAdapter_MembersInjector;
import com.misarel.collabtic.view.adapter.ThreadAdapterKot;
import com.misarel.collabtic.view.adapter.ThreadAdapterKot_MembersInjector;
import com.misarel.collabtic.view.adapter.ThreadContentAdapter;
import com.misarel.collabtic.view.adapter.ThreadContentAdapter_MembersInjector;
import com.misarel.collabtic.view.adapter.ThreadDetailAdapter;
import com.misarel.collabtic.view.adapter.ThreadDetailAdapter_MembersInjector;
import com.misarel.collabtic.view.adapter.WorkstreamGridAdapter;
import com.misarel.collabtic.view.adapter.WorkstreamGridAdapter_MembersInjector;
import com.misarel.collabtic.view.dialog.DialogApiFragment;
import com.misarel.collabtic.view.dialog.DialogApiFragment_MembersInjector;
import com.misarel.collabtic.view.dialog.DialogChatMuteFragment;
import com.misarel.collabtic.view.dialog.DialogChatMuteFragment_MembersInjector;
import com.misarel.collabtic.view.dialog.DialogLanguageFragment;
import com.misarel.collabtic.view.dialog.DialogLanguageFragment_MembersInjector;
import com.misarel.collabtic.view.dialog.DialogProfileFragment;
import com.misarel.collabtic.view.dialog.DialogProfileFragment_MembersInjector;
import com.misarel.collabtic.view.dialog.ThreadDashboardFragment;
import com.misarel.collabtic.view.dialog.ThreadDashboardFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.AccountVerifiedFragment;
import com.misarel.collabtic.view.fragment.AccountVerifiedFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.BusinessEmailFragment;
import com.misarel.collabtic.view.fragment.BusinessEmailFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.BusinessLoginFragment;
import com.misarel.collabtic.view.fragment.BusinessLoginFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ChangePasswordFragment;
import com.misarel.collabtic.view.fragment.ChangePasswordFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.DashBoardFragment;
import com.misarel.collabtic.view.fragment.DashBoardFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.DirectMessageFragment;
import com.misarel.collabtic.view.fragment.DirectMessageFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.EnhancedSearchFragment;
import com.misarel.collabtic.view.fragment.EnhancedSearchFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.EscalationFragment;
import com.misarel.collabtic.view.fragment.EscalationFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.Filter2Fragment;
import com.misarel.collabtic.view.fragment.Filter2Fragment_MembersInjector;
import com.misarel.collabtic.view.fragment.FilterFragment;
import com.misarel.collabtic.view.fragment.FilterFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ForgotFragment;
import com.misarel.collabtic.view.fragment.ForgotFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.GtsDetailFragment;
import com.misarel.collabtic.view.fragment.GtsDetailFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.GtsFragment;
import com.misarel.collabtic.view.fragment.GtsFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.HistoryFragment;
import com.misarel.collabtic.view.fragment.HistoryFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.InventoryFragment;
import com.misarel.collabtic.view.fragment.InventoryFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.KnowArticleDetailFragment;
import com.misarel.collabtic.view.fragment.KnowArticleDetailFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.KnowledgeArticleFragment;
import com.misarel.collabtic.view.fragment.KnowledgeArticleFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.LoginFragment;
import com.misarel.collabtic.view.fragment.LoginFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.MenuFragment;
import com.misarel.collabtic.view.fragment.MenuFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ModelFilterFragment;
import com.misarel.collabtic.view.fragment.ModelFilterFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.MyStuffFragment;
import com.misarel.collabtic.view.fragment.MyStuffFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.MyThreadsFragment;
import com.misarel.collabtic.view.fragment.MyThreadsFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.NewAnnouncementFragment;
import com.misarel.collabtic.view.fragment.NewAnnouncementFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.NewFeatureFragment;
import com.misarel.collabtic.view.fragment.NewFeatureFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.NewInventoryFragment;
import com.misarel.collabtic.view.fragment.NewInventoryFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.NotificationFragment;
import com.misarel.collabtic.view.fragment.NotificationFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.PartsDetailFragment;
import com.misarel.collabtic.view.fragment.PartsDetailFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.PartsFragment;
import com.misarel.collabtic.view.fragment.PartsFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.Privacy_Fragment;
import com.misarel.collabtic.view.fragment.Privacy_Fragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ProductFilterFragment;
import com.misarel.collabtic.view.fragment.ProductFilterFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ProfileFragment;
import com.misarel.collabtic.view.fragment.ProfileFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ProfileListFragment;
import com.misarel.collabtic.view.fragment.ProfileListFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.RegistrationStepOneFragment;
import com.misarel.collabtic.view.fragment.RegistrationStepOneFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ResetPasswordFragment;
import com.misarel.collabtic.view.fragment.ResetPasswordFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.SettingsFragment;
import com.misarel.collabtic.view.fragment.SettingsFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.SettingsNotifyFragment;
import com.misarel.collabtic.view.fragment.SettingsNotifyFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ShareChatFragment;
import com.misarel.collabtic.view.fragment.ShareChatFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.SpeakerDetailFragment;
import com.misarel.collabtic.view.fragment.SpeakerDetailFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.TechDataDetailsFragment;
import com.misarel.collabtic.view.fragment.TechDataDetailsFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.TechDataFragment;
import com.misarel.collabtic.view.fragment.TechDataFragmentKot;
import com.misarel.collabtic.view.fragment.TechDataFragmentKot_MembersInjector;
import com.misarel.collabtic.view.fragment.TechDataFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.TechDataSearchFragment;
import com.misarel.collabtic.view.fragment.TechDataSearchFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.TermPolicies_Fragment;
import com.misarel.collabtic.view.fragment.TermsAndCondition_Fragment;
import com.misarel.collabtic.view.fragment.TermsAndCondition_Fragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ThreadContentFragment;
import com.misarel.collabtic.view.fragment.ThreadContentFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragment;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentKot;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentKot_MembersInjector;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentNew;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentNew_MembersInjector;
import com.misarel.collabtic.view.fragment.ThreadFragment;
import com.misarel.collabtic.view.fragment.ThreadFragmentKot;
import com.misarel.collabtic.view.fragment.ThreadFragmentKot_MembersInjector;
import com.misarel.collabtic.view.fragment.ThreadFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.ThreadSearchFragment;
import com.misarel.collabtic.view.fragment.ThreadSearchFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.VinDetailFragment;
import com.misarel.collabtic.view.fragment.VinDetailFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.WelcomeFragment;
import com.misarel.collabtic.view.fragment.WelcomeFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment;
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.WorkstreamFragment;
import com.misarel.collabtic.view.fragment.WorkstreamFragment_MembersInjector;
import com.misarel.collabtic.view.fragment.WorkstreamGridFragment;
import com.misarel.collabtic.view.fragment.WorkstreamGridFragment_MembersInjector;
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment;
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment_MembersInjector;
import com.misarel.collabtic.vonage.VideoChatActivity;
import com.misarel.collabtic.vonage.VideoChatActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerApplicationComponents implements ApplicationComponents {
  /**
   * Injector for LoginFragment. Like every field below, it is private, written once in initialize,
   * and read only by the inject overload that takes the same type. One injector object therefore
   * serves every LoginFragment passed to this component.
   */
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  /**
   * The type argument limits this injector to ProductFilterFragment and its subclasses. Handing it
   * an unrelated object will not compile, so a mismatch between a field and its overload shows up
   * when building rather than when running.
   */
  private MembersInjector<ProductFilterFragment> productFilterFragmentMembersInjector;

  /**
   * FilterActivity has its own injector, and FilterFragment and Filter2Fragment each get separate
   * ones later in the list. None of the three shares an injector object.
   */
  private MembersInjector<FilterActivity> filterActivityMembersInjector;

  private MembersInjector<ModelFilterFragment> modelFilterFragmentMembersInjector;

  /**
   * WorkstreamFragment, WorkstreamGridFragment and WorkstreamGridAdapter each hold a distinct
   * injector built by its own create call in initialize. Injecting one of them does nothing to the
   * others.
   */
  private MembersInjector<WorkstreamFragment> workstreamFragmentMembersInjector;

  private MembersInjector<WorkstreamGridFragment> workstreamGridFragmentMembersInjector;

  /**
   * Injector for DirectMessageFragment. It stays null only until initialize assigns it, and the
   * private constructor runs initialize before any caller can hold the component.
   */
  private MembersInjector<DirectMessageFragment> directMessageFragmentMembersInjector;

  private MembersInjector<WorkStreamGroupChatFragment> workStreamGroupChatFragmentMembersInjector;

  /**
   * WelcomeFragment and RegistrationStepOneFragment are injected independently. The component
   * knows no sequence between them and injects whichever instance it is given.
   */
  private MembersInjector<WelcomeFragment> welcomeFragmentMembersInjector;

  private MembersInjector<RegistrationStepOneFragment> registrationStepOneFragmentMembersInjector;

  private MembersInjector<ForgotFragment> forgotFragmentMembersInjector;

  private MembersInjector<NotificationFragment> notificationFragmentMembersInjector;

  /**
   * Serves ThreadFragment only. ThreadFragmentKot has its own field, so an argument whose static
   * type is ThreadFragmentKot never goes through this injector.
   */
  private MembersInjector<ThreadFragment> threadFragmentMembersInjector;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  private MembersInjector<HistoryFragment> historyFragmentMembersInjector;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  /**
   * DashBoardFragment's injector, built the same way as its neighbours. Nothing in the component
   * ties a dashboard to the other fragments it may show.
   */
  private MembersInjector<DashBoardFragment> dashBoardFragmentMembersInjector;

  /**
   * TechDataFragment and TechDataFragmentKot each have a field. The overload chosen at the call
   * site decides which of the two injectors runs.
   */
  private MembersInjector<TechDataFragment> techDataFragmentMembersInjector;

  /**
   * ThreadDetailsFragmentNew has a field of its own. The plain ThreadDetailsFragment has none and
   * goes to the no-op injector in its inject method.
   */
  private MembersInjector<ThreadDetailsFragmentNew> threadDetailsFragmentNewMembersInjector;

  private MembersInjector<TechDataDetailsFragment> techDataDetailsFragmentMembersInjector;

  /**
   * ChangePasswordFragment and ResetPasswordFragment are separate types with separate injectors. A
   * change to one injector's wiring does not affect the other.
   */
  private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  /**
   * ThreadSearchFragment and TechDataSearchFragment each keep a search-screen injector.
   * EnhancedSearchFragment has a third, independent one.
   */
  private MembersInjector<ThreadSearchFragment> threadSearchFragmentMembersInjector;

  private MembersInjector<TechDataSearchFragment> techDataSearchFragmentMembersInjector;

  private MembersInjector<SpeakerDetailFragment> speakerDetailFragmentMembersInjector;

  /**
   * Privacy_Fragment has an injector. TermPolicies_Fragment, which sits beside it in the inject
   * list, has none and goes through the no-op path.
   */
  private MembersInjector<Privacy_Fragment> privacy_FragmentMembersInjector;

  private MembersInjector<TermsAndCondition_Fragment> termsAndCondition_FragmentMembersInjector;

  /**
   * NewThreadStep1Activity, Step2 and Step3 each keep a separate injector. The component enforces
   * no order among the three steps; it injects whichever one is passed.
   */
  private MembersInjector<NewThreadStep1Activity> newThreadStep1ActivityMembersInjector;

  /**
   * This field is declared between the Step1 and Step2 activity fields. Field order has no effect,
   * because initialize never reads one field while building another.
   */
  private MembersInjector<ThreadDetailsImageZoomFragment> threadDetailsImageZoomFragmentMembersInjector;

  private MembersInjector<NewThreadStep2Activity> newThreadStep2ActivityMembersInjector;

  private MembersInjector<NewThreadStep3Activity> newThreadStep3ActivityMembersInjector;

  private MembersInjector<ReplyPostActivity> replyPostActivityMembersInjector;

  private MembersInjector<TechDataDetailsZoomPage> techDataDetailsZoomPageMembersInjector;

  /**
   * MainActivity's injector gets no special treatment. The component never injects other objects
   * through the activity; each one must be passed in itself.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * The component never creates or looks up adapters. An adapter receives members only when some
   * caller passes it to its inject overload.
   */
  private MembersInjector<WorkstreamGridAdapter> workstreamGridAdapterMembersInjector;

  private MembersInjector<MyStuffFragment> myStuffFragmentMembersInjector;

  /**
   * The four escalation types, covering form, detail, list activity and fragment, each hold their
   * own injector, with EscalationFormViewActivity and EscalationChatActivity adding two more. None
   * of them shares an injector object.
   */
  private MembersInjector<EscalationFormActivity> escalationFormActivityMembersInjector;

  private MembersInjector<EscalationDetailActivity> escalationDetailActivityMembersInjector;

  private MembersInjector<EscalationsActivity> escalationsActivityMembersInjector;

  private MembersInjector<EscalationFragment> escalationFragmentMembersInjector;

  private MembersInjector<SettingsNotifyFragment> settingsNotifyFragmentMembersInjector;

  /**
   * Two settings adapters and SettingsNotifyFragment are injected separately. Injecting the
   * fragment does not inject adapters it may create.
   */
  private MembersInjector<SettingsWsNotificationAdapter> settingsWsNotificationAdapterMembersInjector;

  private MembersInjector<SettingsWsListAdapter> settingsWsListAdapterMembersInjector;

  /**
   * UploadChatFileService is the only type imported from the services package. It is handled
   * exactly like the view classes, so its members are filled only when
   * inject(UploadChatFileService) is called on it.
   */
  private MembersInjector<UploadChatFileService> uploadChatFileServiceMembersInjector;

  /**
   * BusinessLoginFragment has an injector distinct from LoginFragment's. Each fragment must be
   * passed to its own overload.
   */
  private MembersInjector<BusinessLoginFragment> businessLoginFragmentMembersInjector;

  /**
   * KnowledgeArticleFragment, KnowArticleDetailFragment and KADetailActivity each get independent
   * injectors. They are spread across the list but built identically.
   */
  private MembersInjector<KnowledgeArticleFragment> knowledgeArticleFragmentMembersInjector;

  private MembersInjector<KnowArticleDetailFragment> knowArticleDetailFragmentMembersInjector;

  private MembersInjector<BusinessEmailFragment> businessEmailFragmentMembersInjector;

  private MembersInjector<AccountVerifiedFragment> accountVerifiedFragmentMembersInjector;

  private MembersInjector<NewAnnouncementFragment> newAnnouncementFragmentMembersInjector;

  private MembersInjector<EscalationFormViewActivity> escalationFormViewActivityMembersInjector;

  private MembersInjector<EscalationChatActivity> escalationChatActivityMembersInjector;

  private MembersInjector<ProfileListFragment> profileListFragmentMembersInjector;

  /**
   * PartsFragment and PartsDetailFragment share nothing but the factory call used to build their
   * injectors.
   */
  private MembersInjector<PartsFragment> partsFragmentMembersInjector;

  private MembersInjector<PartsDetailFragment> partsDetailFragmentMembersInjector;

  private MembersInjector<EnhancedSearchFragment> enhancedSearchFragmentMembersInjector;

  private MembersInjector<MyThreadsFragment> myThreadsFragmentMembersInjector;

  /**
   * OcrCaptureActivity comes from the ocr package and VideoChatActivity from the vonage package.
   * Both follow the same one-injector-per-type pattern as the view classes.
   */
  private MembersInjector<OcrCaptureActivity> ocrCaptureActivityMembersInjector;

  private MembersInjector<NewFeatureFragment> newFeatureFragmentMembersInjector;

  private MembersInjector<TechDataFragmentKot> techDataFragmentKotMembersInjector;

  private MembersInjector<ShareChatFragment> shareChatFragmentMembersInjector;

  private MembersInjector<VideoChatActivity> videoChatActivityMembersInjector;

  private MembersInjector<ThreadFragmentKot> threadFragmentKotMembersInjector;

  /**
   * ThreadAdapterKot's injector is separate from ThreadFragmentKot's, although both come from the
   * same create call pattern.
   */
  private MembersInjector<ThreadAdapterKot> threadAdapterKotMembersInjector;

  private MembersInjector<FilterFragment> filterFragmentMembersInjector;

  private MembersInjector<Filter2Fragment> filter2FragmentMembersInjector;

  /**
   * Only NewThreadActivity has an injector here. NewThreadActivity2 has no field, and its overload
   * uses the no-op injector, so only the first receives members.
   */
  private MembersInjector<NewThreadActivity> newThreadActivityMembersInjector;

  private MembersInjector<DialogApiFragment> dialogApiFragmentMembersInjector;

  private MembersInjector<DialogProfileFragment> dialogProfileFragmentMembersInjector;

  /**
   * InventoryFragment and NewInventoryFragment are distinct types, each with its own injector.
   * NewEquipmentActivity holds a third.
   */
  private MembersInjector<InventoryFragment> inventoryFragmentMembersInjector;

  private MembersInjector<NewInventoryFragment> newInventoryFragmentMembersInjector;

  private MembersInjector<DialogLanguageFragment> dialogLanguageFragmentMembersInjector;

  private MembersInjector<NewEquipmentActivity> newEquipmentActivityMembersInjector;

  private MembersInjector<ThreadContentFragment> threadContentFragmentMembersInjector;

  /**
   * ThreadContentAdapter and ThreadContentFragment each get their own injector. Injecting one does
   * nothing to the other; each instance must be passed to its own overload.
   */
  private MembersInjector<ThreadContentAdapter> threadContentAdapterMembersInjector;

  private MembersInjector<ThreadDashboardFragment> threadDashboardFragmentMembersInjector;

  /**
   * GtsFragment, GtsDetailFragment and GtsActivity each hold one injector. They are assigned next
   * to one another in initialize.
   */
  private MembersInjector<GtsFragment> gtsFragmentMembersInjector;

  private MembersInjector<GtsDetailFragment> gtsDetailFragmentMembersInjector;

  private MembersInjector<GtsActivity> gtsActivityMembersInjector;

  private MembersInjector<KADetailActivity> kADetailActivityMembersInjector;

  private MembersInjector<DialogChatMuteFragment> dialogChatMuteFragmentMembersInjector;

  private MembersInjector<VinDetailFragment> vinDetailFragmentMembersInjector;

  private MembersInjector<ThreadDetailAdapter> threadDetailAdapterMembersInjector;

  /**
   * Last injector field. Any field added after it must also be assigned in initialize; otherwise
   * its inject overload calls injectMembers on null and throws NullPointerException.
   */
  private MembersInjector<ThreadDetailsFragmentKot> threadDetailsFragmentKotMembersInjector;

  /**
   * Private, so instances come only from Builder.build(). initialize runs here before the
   * reference escapes, which means no inject overload of a component built this way can see an
   * unassigned field.
   */
  private DaggerApplicationComponents(Builder builder) {
    // Runs before the constructor returns. Every field is assigned by the time the builder hands
    // the component to its caller.
    initialize(builder);
  }

  /**
   * Starts the only construction path. The Builder it returns has no required settings, so
   * builder().build() succeeds with nothing configured.
   */
  public static Builder builder() {
    // Each call returns a fresh Builder. Builders hold no state, so there is nothing to share or
    // reset between them.
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with no module calls. Each call returns a new component whose
   * own initialize run makes its own create calls.
   */
  public static ApplicationComponents create() {
    return builder().build();
  }

  /**
   * The builder parameter is never read: every injector takes its value from a static factory
   * call, so nothing set on the Builder changes what gets injected. No assignment depends on
   * another, so their order can change without effect.
   */
  private void initialize(final Builder builder) {
    // Each assignment calls ApiModuleService_ProvideApiServiceFactory.create() anew. Whether those
    // calls return one shared object or separate ones is decided inside that factory; this
    // component adds no caching of its own.
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.productFilterFragmentMembersInjector =
        ProductFilterFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.filterActivityMembersInjector =
        FilterActivity_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.modelFilterFragmentMembersInjector =
        ModelFilterFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    // Same factory call as the assignments before it. Every injector in this component draws from
    // that single source, and no alternative source can be chosen.
    this.workstreamFragmentMembersInjector =
        WorkstreamFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.workstreamGridFragmentMembersInjector =
        WorkstreamGridFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.directMessageFragmentMembersInjector =
        DirectMessageFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.workStreamGroupChatFragmentMembersInjector =
        WorkStreamGroupChatFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.welcomeFragmentMembersInjector =
        WelcomeFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.registrationStepOneFragmentMembersInjector =
        RegistrationStepOneFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.forgotFragmentMembersInjector =
        ForgotFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.notificationFragmentMembersInjector =
        NotificationFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    // ThreadFragment's injector is built here and ThreadFragmentKot's much later. Both come from
    // the same factory call, so they receive values from the same source.
    this.threadFragmentMembersInjector =
        ThreadFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.menuFragmentMembersInjector =
        MenuFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.historyFragmentMembersInjector =
        HistoryFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.dashBoardFragmentMembersInjector =
        DashBoardFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.techDataFragmentMembersInjector =
        TechDataFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    // Only the New and Kot variants of the thread details fragment are assigned.
    // ThreadDetailsFragment is left out because its inject overload never reads a field.
    this.threadDetailsFragmentNewMembersInjector =
        ThreadDetailsFragmentNew_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.techDataDetailsFragmentMembersInjector =
        TechDataDetailsFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.changePasswordFragmentMembersInjector =
        ChangePasswordFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.resetPasswordFragmentMembersInjector =
        ResetPasswordFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.threadSearchFragmentMembersInjector =
        ThreadSearchFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.techDataSearchFragmentMembersInjector =
        TechDataSearchFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.speakerDetailFragmentMembersInjector =
        SpeakerDetailFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    // Privacy_Fragment and, just below, TermsAndCondition_Fragment are assigned. No injector is
    // built for TermPolicies_Fragment.
    this.privacy_FragmentMembersInjector =
        Privacy_Fragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.termsAndCondition_FragmentMembersInjector =
        TermsAndCondition_Fragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    // The three NewThreadStep injectors are assigned with ThreadDetailsImageZoomFragment's between
    // them, mirroring the field order. Regrouping them is harmless since no assignment depends on
    // another.
    this.newThreadStep1ActivityMembersInjector =
        NewThreadStep1Activity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.threadDetailsImageZoomFragmentMembersInjector =
        ThreadDetailsImageZoomFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.newThreadStep2ActivityMembersInjector =
        NewThreadStep2Activity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.newThreadStep3ActivityMembersInjector =
        NewThreadStep3Activity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.replyPostActivityMembersInjector =
        ReplyPostActivity_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.techDataDetailsZoomPageMembersInjector =
        TechDataDetailsZoomPage_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    // The adapter injector is built in the same pass as the screens. It exists as soon as the
    // component does, before any adapter instance is passed in.
    this.workstreamGridAdapterMembersInjector =
        WorkstreamGridAdapter_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.myStuffFragmentMembersInjector =
        MyStuffFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.escalationFormActivityMembersInjector =
        EscalationFormActivity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.escalationDetailActivityMembersInjector =
        EscalationDetailActivity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.escalationsActivityMembersInjector =
        EscalationsActivity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.escalationFragmentMembersInjector =
        EscalationFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.settingsNotifyFragmentMembersInjector =
        SettingsNotifyFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.settingsWsNotificationAdapterMembersInjector =
        SettingsWsNotificationAdapter_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.settingsWsListAdapterMembersInjector =
        SettingsWsListAdapter_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    // The service's injector is ready once construction finishes. A service instance passed later
    // finds it already assigned.
    this.uploadChatFileServiceMembersInjector =
        UploadChatFileService_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.businessLoginFragmentMembersInjector =
        BusinessLoginFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.knowledgeArticleFragmentMembersInjector =
        KnowledgeArticleFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.knowArticleDetailFragmentMembersInjector =
        KnowArticleDetailFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.businessEmailFragmentMembersInjector =
        BusinessEmailFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.accountVerifiedFragmentMembersInjector =
        AccountVerifiedFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.newAnnouncementFragmentMembersInjector =
        NewAnnouncementFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.escalationFormViewActivityMembersInjector =
        EscalationFormViewActivity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.escalationChatActivityMembersInjector =
        EscalationChatActivity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.profileListFragmentMembersInjector =
        ProfileListFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.partsFragmentMembersInjector =
        PartsFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.partsDetailFragmentMembersInjector =
        PartsDetailFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.enhancedSearchFragmentMembersInjector =
        EnhancedSearchFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.myThreadsFragmentMembersInjector =
        MyThreadsFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    // OcrCaptureActivity's injector is assigned like the view injectors. Its separate package
    // makes no difference to how it is built.
    this.ocrCaptureActivityMembersInjector =
        OcrCaptureActivity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.newFeatureFragmentMembersInjector =
        NewFeatureFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.techDataFragmentKotMembersInjector =
        TechDataFragmentKot_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.shareChatFragmentMembersInjector =
        ShareChatFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.videoChatActivityMembersInjector =
        VideoChatActivity_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.threadFragmentKotMembersInjector =
        ThreadFragmentKot_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.threadAdapterKotMembersInjector =
        ThreadAdapterKot_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.filterFragmentMembersInjector =
        FilterFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.filter2FragmentMembersInjector =
        Filter2Fragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    // Assigned for NewThreadActivity only. NewThreadActivity2 stays on the no-op path.
    this.newThreadActivityMembersInjector =
        NewThreadActivity_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.dialogApiFragmentMembersInjector =
        DialogApiFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.dialogProfileFragmentMembersInjector =
        DialogProfileFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.inventoryFragmentMembersInjector =
        InventoryFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.newInventoryFragmentMembersInjector =
        NewInventoryFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.dialogLanguageFragmentMembersInjector =
        DialogLanguageFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.newEquipmentActivityMembersInjector =
        NewEquipmentActivity_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.threadContentFragmentMembersInjector =
        ThreadContentFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.threadContentAdapterMembersInjector =
        ThreadContentAdapter_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.threadDashboardFragmentMembersInjector =
        ThreadDashboardFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.gtsFragmentMembersInjector =
        GtsFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.gtsDetailFragmentMembersInjector =
        GtsDetailFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.gtsActivityMembersInjector =
        GtsActivity_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.kADetailActivityMembersInjector =
        KADetailActivity_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.dialogChatMuteFragmentMembersInjector =
        DialogChatMuteFragment_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    this.vinDetailFragmentMembersInjector =
        VinDetailFragment_MembersInjector.create(ApiModuleService_ProvideApiServiceFactory.create());
    this.threadDetailAdapterMembersInjector =
        ThreadDetailAdapter_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
    // Final assignment. None of the inject overloads checks its field for null, so each field must
    // be assigned somewhere in this method.
    this.threadDetailsFragmentKotMembersInjector =
        ThreadDetailsFragmentKot_MembersInjector.create(
            ApiModuleService_ProvideApiServiceFactory.create());
  }

  /**
   * Forwards to the LoginFragment injector. The component keeps no record of which instances it
   * has injected, so calling this twice on one object simply runs the injector twice.
   */
  @Override
  public void inject(final LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  /**
   * Overloads are picked by the argument's compile-time type. A ProductFilterFragment held in a
   * variable of a wider, unlisted type will not compile against this method; the variable must be
   * typed as ProductFilterFragment or a subclass.
   */
  @Override
  public void inject(final ProductFilterFragment productFilterFragment) {
    productFilterFragmentMembersInjector.injectMembers(productFilterFragment);
  }

  /**
   * Returns nothing. Its only effect is what the FilterActivity injector writes into the given
   * activity.
   */
  @Override
  public void inject(final FilterActivity filterActivity) {
    filterActivityMembersInjector.injectMembers(filterActivity);
  }

  /**
   * Only ModelFilterFragment's own injector runs. Other objects the fragment refers to are not
   * touched by this call.
   */
  @Override
  public void inject(final ModelFilterFragment modelFilterFragment) {
    modelFilterFragmentMembersInjector.injectMembers(modelFilterFragment);
  }

  /**
   * The component does no work here beyond the forward, since the injector was built in
   * initialize.
   */
  @Override
  public void inject(final WorkstreamFragment workstreamFragment) {
    workstreamFragmentMembersInjector.injectMembers(workstreamFragment);
  }

  @Override
  public void inject(final WorkstreamGridFragment workstreamGridFragment) {
    workstreamGridFragmentMembersInjector.injectMembers(workstreamGridFragment);
  }

  /**
   * A DirectMessageFragment receives members only through this call. Until then they hold whatever
   * the instance already had, so callers inject before the fragment reads them.
   */
  @Override
  public void inject(final DirectMessageFragment directMessageFragment) {
    directMessageFragmentMembersInjector.injectMembers(directMessageFragment);
  }

  /**
   * Forwards the group chat fragment to its injector. DirectMessageFragment and ShareChatFragment
   * use their own overloads.
   */
  @Override
  public void inject(final WorkStreamGroupChatFragment workStreamGroupChatFragment) {
    workStreamGroupChatFragmentMembersInjector.injectMembers(workStreamGroupChatFragment);
  }

  @Override
  public void inject(final WelcomeFragment welcomeFragment) {
    welcomeFragmentMembersInjector.injectMembers(welcomeFragment);
  }

  /**
   * Injects only the registration step passed in. Other steps or fragments shown with it need
   * their own calls.
   */
  @Override
  public void inject(final RegistrationStepOneFragment registrationStepOneFragment) {
    registrationStepOneFragmentMembersInjector.injectMembers(registrationStepOneFragment);
  }

  @Override
  public void inject(final ForgotFragment forgotFragment) {
    forgotFragmentMembersInjector.injectMembers(forgotFragment);
  }

  @Override
  public void inject(final NotificationFragment notificationFragment) {
    notificationFragmentMembersInjector.injectMembers(notificationFragment);
  }

  /**
   * If a subclass of ThreadFragment is passed through this overload, only the ThreadFragment
   * injector runs, so members declared in the subclass are not filled.
   */
  @Override
  public void inject(final ThreadFragment threadFragment) {
    threadFragmentMembersInjector.injectMembers(threadFragment);
  }

  @Override
  public void inject(final MenuFragment menuFragment) {
    menuFragmentMembersInjector.injectMembers(menuFragment);
  }

  @Override
  public void inject(final HistoryFragment historyFragment) {
    historyFragmentMembersInjector.injectMembers(historyFragment);
  }

  @Override
  public void inject(final ProfileFragment profileFragment) {
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  /**
   * A plain forward with no null check. The field is always assigned by the time a caller holds
   * the component.
   */
  @Override
  public void inject(final DashBoardFragment dashBoardFragment) {
    dashBoardFragmentMembersInjector.injectMembers(dashBoardFragment);
  }

  @Override
  public void inject(final TechDataFragment techDataFragment) {
    techDataFragmentMembersInjector.injectMembers(techDataFragment);
  }

  /**
   * ThreadDetailsFragment has no injector field. Dagger's no-op injector is fetched on each call
   * and leaves the fragment's members as they are, so the call compiles and runs but fills
   * nothing.
   */
  @Override
  public void inject(final ThreadDetailsFragment threadDetailsFragment) {
    MembersInjectors.<ThreadDetailsFragment>noOp().injectMembers(threadDetailsFragment);
  }

  /**
   * Unlike the plain ThreadDetailsFragment overload, this one runs a real injector built in
   * initialize.
   */
  @Override
  public void inject(final ThreadDetailsFragmentNew threadDetailsFragmentNew) {
    threadDetailsFragmentNewMembersInjector.injectMembers(threadDetailsFragmentNew);
  }

  @Override
  public void inject(final TechDataDetailsFragment techDataDetailsFragment) {
    techDataDetailsFragmentMembersInjector.injectMembers(techDataDetailsFragment);
  }

  @Override
  public void inject(final ChangePasswordFragment changePasswordFragment) {
    changePasswordFragmentMembersInjector.injectMembers(changePasswordFragment);
  }

  @Override
  public void inject(final ResetPasswordFragment resetPasswordFragment) {
    resetPasswordFragmentMembersInjector.injectMembers(resetPasswordFragment);
  }

  @Override
  public void inject(final SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  /**
   * Injects a ThreadSearchFragment. Results or adapters it creates later are not reached by this
   * call.
   */
  @Override
  public void inject(final ThreadSearchFragment threadSearchFragment) {
    threadSearchFragmentMembersInjector.injectMembers(threadSearchFragment);
  }

  @Override
  public void inject(final TechDataSearchFragment techDataSearchFragment) {
    techDataSearchFragmentMembersInjector.injectMembers(techDataSearchFragment);
  }

  @Override
  public void inject(final SpeakerDetailFragment speakerDetailFragment) {
    speakerDetailFragmentMembersInjector.injectMembers(speakerDetailFragment);
  }

  /**
   * TermPolicies_Fragment is routed to the no-op injector, so nothing is written into it. Code in
   * that fragment cannot count on members from this component.
   */
  @Override
  public void inject(final TermPolicies_Fragment termPolicies_Fragment) {
    MembersInjectors.<TermPolicies_Fragment>noOp().injectMembers(termPolicies_Fragment);
  }

  /**
   * Privacy_Fragment, by contrast, receives members through its own injector.
   */
  @Override
  public void inject(final Privacy_Fragment privacy_Fragment) {
    privacy_FragmentMembersInjector.injectMembers(privacy_Fragment);
  }

  @Override
  public void inject(final TermsAndCondition_Fragment termsAndCondition_Fragment) {
    termsAndCondition_FragmentMembersInjector.injectMembers(termsAndCondition_Fragment);
  }

  /**
   * Each NewThreadStep activity must be injected separately. Injecting Step1 does not prepare
   * Step2 or Step3.
   */
  @Override
  public void inject(final NewThreadStep1Activity newThreadStep1Activity) {
    newThreadStep1ActivityMembersInjector.injectMembers(newThreadStep1Activity);
  }

  /**
   * Zoom fragment injection is independent of the thread details fragment that may open it.
   */
  @Override
  public void inject(final ThreadDetailsImageZoomFragment threadDetailsImageZoomFragment) {
    threadDetailsImageZoomFragmentMembersInjector.injectMembers(threadDetailsImageZoomFragment);
  }

  @Override
  public void inject(final NewThreadStep2Activity newThreadStep2Activity) {
    newThreadStep2ActivityMembersInjector.injectMembers(newThreadStep2Activity);
  }

  @Override
  public void inject(final NewThreadStep3Activity newThreadStep3Activity) {
    newThreadStep3ActivityMembersInjector.injectMembers(newThreadStep3Activity);
  }

  @Override
  public void inject(final ReplyPostActivity replyPostActivity) {
    replyPostActivityMembersInjector.injectMembers(replyPostActivity);
  }

  @Override
  public void inject(final TechDataDetailsZoomPage techDataDetailsZoomPage) {
    techDataDetailsZoomPageMembersInjector.injectMembers(techDataDetailsZoomPage);
  }

  /**
   * MainActivity is injected like any other listed type. Fragments it hosts still need their own
   * inject calls.
   */
  @Override
  public void inject(final MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * SplashActivity receives only its own members. Nothing here depends on it being injected first.
   */
  @Override
  public void inject(final SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * The WorkstreamGridAdapter instance must be passed here explicitly. The component never reaches
   * adapters through the screens that hold them.
   */
  @Override
  public void inject(final WorkstreamGridAdapter workstreamGridAdapter) {
    workstreamGridAdapterMembersInjector.injectMembers(workstreamGridAdapter);
  }

  @Override
  public void inject(final MyStuffFragment myStuffFragment) {
    myStuffFragmentMembersInjector.injectMembers(myStuffFragment);
  }

  /**
   * The escalation overloads each forward to their own injector. Injecting the list activity does
   * nothing to the detail, form or chat activities.
   */
  @Override
  public void inject(final EscalationFormActivity escalationFormActivity) {
    escalationFormActivityMembersInjector.injectMembers(escalationFormActivity);
  }

  @Override
  public void inject(final EscalationDetailActivity escalationDetailActivity) {
    escalationDetailActivityMembersInjector.injectMembers(escalationDetailActivity);
  }

  @Override
  public void inject(final EscalationsActivity escalationsActivity) {
    escalationsActivityMembersInjector.injectMembers(escalationsActivity);
  }

  @Override
  public void inject(final EscalationFragment escalationFragment) {
    escalationFragmentMembersInjector.injectMembers(escalationFragment);
  }

  @Override
  public void inject(final SettingsNotifyFragment settingsNotifyFragment) {
    settingsNotifyFragmentMembersInjector.injectMembers(settingsNotifyFragment);
  }

  /**
   * One of two settings adapter overloads. Each adapter type maps to a different injector field.
   */
  @Override
  public void inject(final SettingsWsNotificationAdapter settingsWsNotificationAdapter) {
    settingsWsNotificationAdapterMembersInjector.injectMembers(settingsWsNotificationAdapter);
  }

  @Override
  public void inject(final SettingsWsListAdapter settingsWsListAdapter) {
    settingsWsListAdapterMembersInjector.injectMembers(settingsWsListAdapter);
  }

  /**
   * Services go through the same kind of forward. The component imposes no thread or lifecycle
   * rule, so the service's members stay unset until some caller passes it here.
   */
  @Override
  public void inject(final UploadChatFileService uploadChatFileService) {
    uploadChatFileServiceMembersInjector.injectMembers(uploadChatFileService);
  }

  /**
   * Separate from inject(LoginFragment). The two login fragments are unrelated as far as this
   * component is concerned.
   */
  @Override
  public void inject(final BusinessLoginFragment businessLoginFragment) {
    businessLoginFragmentMembersInjector.injectMembers(businessLoginFragment);
  }

  @Override
  public void inject(final KnowledgeArticleFragment knowledgeArticleFragment) {
    knowledgeArticleFragmentMembersInjector.injectMembers(knowledgeArticleFragment);
  }

  @Override
  public void inject(final KnowArticleDetailFragment knowArticleDetailFragment) {
    knowArticleDetailFragmentMembersInjector.injectMembers(knowArticleDetailFragment);
  }

  @Override
  public void inject(final BusinessEmailFragment businessEmailFragment) {
    businessEmailFragmentMembersInjector.injectMembers(businessEmailFragment);
  }

  @Override
  public void inject(final AccountVerifiedFragment accountVerifiedFragment) {
    accountVerifiedFragmentMembersInjector.injectMembers(accountVerifiedFragment);
  }

  @Override
  public void inject(final NewAnnouncementFragment newAnnouncementFragment) {
    newAnnouncementFragmentMembersInjector.injectMembers(newAnnouncementFragment);
  }

  /**
   * EscalationFormViewActivity and EscalationFormActivity each have an overload. Passing one does
   * not inject the other.
   */
  @Override
  public void inject(final EscalationFormViewActivity escalationFormViewActivity) {
    escalationFormViewActivityMembersInjector.injectMembers(escalationFormViewActivity);
  }

  @Override
  public void inject(final EscalationChatActivity escalationChatActivity) {
    escalationChatActivityMembersInjector.injectMembers(escalationChatActivity);
  }

  @Override
  public void inject(final ProfileListFragment profileListFragment) {
    profileListFragmentMembersInjector.injectMembers(profileListFragment);
  }

  @Override
  public void inject(final PartsFragment partsFragment) {
    partsFragmentMembersInjector.injectMembers(partsFragment);
  }

  @Override
  public void inject(final PartsDetailFragment partsDetailFragment) {
    partsDetailFragmentMembersInjector.injectMembers(partsDetailFragment);
  }

  @Override
  public void inject(final EnhancedSearchFragment enhancedSearchFragment) {
    enhancedSearchFragmentMembersInjector.injectMembers(enhancedSearchFragment);
  }

  @Override
  public void inject(final MyThreadsFragment myThreadsFragment) {
    myThreadsFragmentMembersInjector.injectMembers(myThreadsFragment);
  }

  /**
   * OcrCaptureActivity is injected through the same mechanism as the view classes.
   */
  @Override
  public void inject(final OcrCaptureActivity ocrCaptureActivity) {
    ocrCaptureActivityMembersInjector.injectMembers(ocrCaptureActivity);
  }

  @Override
  public void inject(final NewFeatureFragment newFeatureFragment) {
    newFeatureFragmentMembersInjector.injectMembers(newFeatureFragment);
  }

  /**
   * With an argument typed TechDataFragmentKot this overload is chosen, so the Kot injector runs
   * rather than TechDataFragment's.
   */
  @Override
  public void inject(final TechDataFragmentKot techDataFragmentKot) {
    techDataFragmentKotMembersInjector.injectMembers(techDataFragmentKot);
  }

  @Override
  public void inject(final ShareChatFragment shareChatFragment) {
    shareChatFragmentMembersInjector.injectMembers(shareChatFragment);
  }

  /**
   * VideoChatActivity receives its members only through this forward. The component holds no other
   * link to it.
   */
  @Override
  public void inject(final VideoChatActivity videoChatActivity) {
    videoChatActivityMembersInjector.injectMembers(videoChatActivity);
  }

  /**
   * With a ThreadFragmentKot-typed argument this overload is chosen, so the Kot injector runs.
   */
  @Override
  public void inject(final ThreadFragmentKot threadFragmentKot) {
    threadFragmentKotMembersInjector.injectMembers(threadFragmentKot);
  }

  @Override
  public void inject(final ThreadAdapterKot threadAdapterKot) {
    threadAdapterKotMembersInjector.injectMembers(threadAdapterKot);
  }

  @Override
  public void inject(final FilterFragment filterFragment) {
    filterFragmentMembersInjector.injectMembers(filterFragment);
  }

  @Override
  public void inject(final Filter2Fragment filter2Fragment) {
    filter2FragmentMembersInjector.injectMembers(filter2Fragment);
  }

  @Override
  public void inject(final NewThreadActivity newThreadActivity) {
    newThreadActivityMembersInjector.injectMembers(newThreadActivity);
  }

  /**
   * NewThreadActivity2 uses the no-op injector, unlike NewThreadActivity, so passing an instance
   * here writes nothing into it.
   */
  @Override
  public void inject(final NewThreadActivity2 newThreadActivity2) {
    MembersInjectors.<NewThreadActivity2>noOp().injectMembers(newThreadActivity2);
  }

  /**
   * The dialog overloads each map one dialog type to its own injector.
   */
  @Override
  public void inject(final DialogApiFragment dialogApiFragment) {
    dialogApiFragmentMembersInjector.injectMembers(dialogApiFragment);
  }

  @Override
  public void inject(final DialogProfileFragment dialogProfileFragment) {
    dialogProfileFragmentMembersInjector.injectMembers(dialogProfileFragment);
  }

  @Override
  public void inject(final InventoryFragment inventoryFragment) {
    inventoryFragmentMembersInjector.injectMembers(inventoryFragment);
  }

  @Override
  public void inject(final NewInventoryFragment newInventoryFragment) {
    newInventoryFragmentMembersInjector.injectMembers(newInventoryFragment);
  }

  @Override
  public void inject(final DialogLanguageFragment dialogLanguageFragment) {
    dialogLanguageFragmentMembersInjector.injectMembers(dialogLanguageFragment);
  }

  @Override
  public void inject(final NewEquipmentActivity newEquipmentActivity) {
    newEquipmentActivityMembersInjector.injectMembers(newEquipmentActivity);
  }

  /**
   * ThreadContentFragment and ThreadContentAdapter overloads are separate. Each instance must be
   * passed in on its own.
   */
  @Override
  public void inject(final ThreadContentFragment threadContentFragment) {
    threadContentFragmentMembersInjector.injectMembers(threadContentFragment);
  }

  @Override
  public void inject(final ThreadContentAdapter threadContentAdapter) {
    threadContentAdapterMembersInjector.injectMembers(threadContentAdapter);
  }

  @Override
  public void inject(final ThreadDashboardFragment threadDashboardFragment) {
    threadDashboardFragmentMembersInjector.injectMembers(threadDashboardFragment);
  }

  /**
   * The three Gts overloads forward to their own injectors. Injecting the activity does not reach
   * the fragments.
   */
  @Override
  public void inject(final GtsFragment gtsFragment) {
    gtsFragmentMembersInjector.injectMembers(gtsFragment);
  }

  @Override
  public void inject(final GtsDetailFragment gtsDetailFragment) {
    gtsDetailFragmentMembersInjector.injectMembers(gtsDetailFragment);
  }

  @Override
  public void inject(final GtsActivity gtsActivity) {
    gtsActivityMembersInjector.injectMembers(gtsActivity);
  }

  /**
   * KADetailActivity forwards like the fragments. Its injector was built in initialize with the
   * rest.
   */
  @Override
  public void inject(final KADetailActivity kADetailActivity) {
    kADetailActivityMembersInjector.injectMembers(kADetailActivity);
  }

  @Override
  public void inject(final DialogChatMuteFragment dialogChatMuteFragment) {
    dialogChatMuteFragmentMembersInjector.injectMembers(dialogChatMuteFragment);
  }

  @Override
  public void inject(final VinDetailFragment vinDetailFragment) {
    vinDetailFragmentMembersInjector.injectMembers(vinDetailFragment);
  }

  @Override
  public void inject(final ThreadDetailAdapter threadDetailAdapter) {
    threadDetailAdapterMembersInjector.injectMembers(threadDetailAdapter);
  }

  /**
   * Last overload. Each overload maps one type to one injector or to the no-op injector, and
   * adding a type means adding a field, an initialize assignment and one such forward.
   */
  @Override
  public void inject(final ThreadDetailsFragmentKot threadDetailsFragmentKot) {
    threadDetailsFragmentKotMembersInjector.injectMembers(threadDetailsFragmentKot);
  }

  /**
   * Holds no fields, so every Builder produces the same kind of component. Each build call returns
   * a new, separately initialized one, and the same Builder can be used for several calls.
   */
  public static final class Builder {
    /**
     * Private, so callers must go through DaggerApplicationComponents.builder().
     */
    private Builder() {
    }

    /**
     * Each call constructs a new component. There is no check for missing modules because none are
     * stored.
     */
    public ApplicationComponents build() {
      return new DaggerApplicationComponents(this);
    }

    /**
     * The module is only checked for null, where Preconditions.checkNotNull throws
     * NullPointerException, and is then discarded. Returning this keeps chains such as
     * builder().applicationModule(m).build() working.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * As with applicationModule, the ApiModuleService instance is not kept, so anything configured
     * on it never reaches the injectors. They draw only on
     * ApiModuleService_ProvideApiServiceFactory.create().
     */
    @Deprecated
    public Builder apiModuleService(ApiModuleService apiModuleService) {
      Preconditions.checkNotNull(apiModuleService);
      // Returns the same builder rather than a copy, so chained calls all act on one object.
      return this;
    }
  }
}
