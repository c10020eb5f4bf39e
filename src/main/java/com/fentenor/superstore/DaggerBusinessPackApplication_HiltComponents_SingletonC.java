/*
 * Builds the application's Dagger/Hilt object graph as a tree of nested components: a singleton
 * root, an activity-retained component, and activity, fragment, view, view-with-fragment, service
 * and view-model components under it. Each child component is handed references to its parents and
 * reaches shared objects through them. Only three objects are kept once per root: the Cache, the
 * LocalData and the CoroutineContext, each behind a DoubleCheck provider. RemoteData,
 * repositories, error managers and view models are built fresh on every request. View models are
 * found by fully qualified class name through a map of integer-switched providers; each gets its
 * repositories through its constructor and an ErrorManager through member injection.
 */
package com.fentenor.superstore;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.fentenor.superstore.javabridge.WebBridge;
import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.error.mapper.ErrorMapper;
import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.appNotification.AppNotificationRepository;
import com.fentenor.superstore.mvvm.data.repositories.areadisprin.ADPDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.assetManagement.AssetManagementDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.customerSearch.CustomerSearchDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.inventoryFinancing.FSPDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.kabisigPromo.KabisigPromoDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.kabisigVoucher.KabisigVoucherDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.kasukiProgram.KasukiRepository;
import com.fentenor.superstore.mvvm.data.repositories.kpiDashboard.KpiDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.loginregister.LoginRegisterDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.loyalty.LoyaltyDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.pacredit.PacreditDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.productManagement.ProductManagementDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.productRequest.ProductRequestDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.promo.PromoDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.salesEntry.SalesEntryRepository;
import com.fentenor.superstore.mvvm.data.repositories.sariwallet.SariWalletDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.storeSettlements.SettlementsDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.survey.SurveyDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.transactions.TransactionsDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.trustDevice.TrustDeviceDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.utangList.UtangListDataRepository;
import com.fentenor.superstore.mvvm.di.AppModule;
import com.fentenor.superstore.mvvm.di.AppModule_ProvideCacheFactory;
import com.fentenor.superstore.mvvm.di.AppModule_ProvideCoroutineContextFactory;
import com.fentenor.superstore.mvvm.di.AppModule_ProvideLocalRepositoryFactory;
import com.fentenor.superstore.mvvm.di.AppModule_ProvideRemoteRepositoryFactory;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetImageUploadDialog;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagement;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagementViewModel;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagementViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetReportAssignPage;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetReportDetails;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetSelection;
import com.fentenor.superstore.mvvm.ui.cashIn.BankInstructions;
import com.fentenor.superstore.mvvm.ui.cashIn.CashIn;
import com.fentenor.superstore.mvvm.ui.codeSelection.CodeSelection;
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelecta;
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelectaViewModel;
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelectaViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelectaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.inbox.AppNotificationViewModel;
import com.fentenor.superstore.mvvm.ui.inbox.AppNotificationViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.inbox.AppNotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.inbox.Inbox;
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucher;
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucherViewModel;
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucherViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiEnrollment;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiPurchase;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiPurchase_MembersInjector;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiViewModel;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiDashboard;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.range.KpiRange;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.reach.KpiReach;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.sales.KpiSales;
import com.fentenor.superstore.mvvm.ui.locationDialog.LocationPermissionDialog;
import com.fentenor.superstore.mvvm.ui.login.LoginViewModel;
import com.fentenor.superstore.mvvm.ui.login.LoginViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.loyalty.AppNotification;
import com.fentenor.superstore.mvvm.ui.loyalty.KabisigLoyalty;
import com.fentenor.superstore.mvvm.ui.loyalty.KabisigLoyaltyDetailed;
import com.fentenor.superstore.mvvm.ui.loyalty.Loyalty;
import com.fentenor.superstore.mvvm.ui.loyalty.LoyaltyViewModel;
import com.fentenor.superstore.mvvm.ui.loyalty.LoyaltyViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.loyalty.LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.pacredit.AddressSelectionDialog;
import com.fentenor.superstore.mvvm.ui.pacredit.PacoinsMicroLoansHistory;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditFaq;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLandingPage;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanForm;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanFormMain;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanFormPagerFragment;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditPayment;
import com.fentenor.superstore.mvvm.ui.pacredit.PaymentStatusFragment;
import com.fentenor.superstore.mvvm.ui.pacredit.TermsAndConditionDialog;
import com.fentenor.superstore.mvvm.ui.pacredit.mega.PacoinsOrderList;
import com.fentenor.superstore.mvvm.ui.pacredit.mega.PacoinsReceivable;
import com.fentenor.superstore.mvvm.ui.productManagement.ProductManagementForm;
import com.fentenor.superstore.mvvm.ui.productManagement.ProductManagementViewModel;
import com.fentenor.superstore.mvvm.ui.productManagement.ProductManagementViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.productManagement.ProductManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductBindList;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequest;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestForm;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestViewModel;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.profile.ProfilePage;
import com.fentenor.superstore.mvvm.ui.profile.ProfileViewModel;
import com.fentenor.superstore.mvvm.ui.profile.ProfileViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.promo.PromoPage;
import com.fentenor.superstore.mvvm.ui.promo.PromoPageDetail;
import com.fentenor.superstore.mvvm.ui.promo.PromoPageViewModel;
import com.fentenor.superstore.mvvm.ui.promo.PromoPageViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.promo.PromoPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.promo.TrustDevicePageViewModel;
import com.fentenor.superstore.mvvm.ui.promo.TrustDevicePageViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.promo.TrustDevicePageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.promo.TrustedDevicePage;
import com.fentenor.superstore.mvvm.ui.promo.ValidateOTPPage;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.AgreementForm;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigFavoritesPromoPage;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPage;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPageViewModel;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPageViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.PromoDetails;
import com.fentenor.superstore.mvvm.ui.registration.PageViewModel2;
import com.fentenor.superstore.mvvm.ui.registration.PageViewModel2_Factory;
import com.fentenor.superstore.mvvm.ui.registration.PageViewModel2_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.registration.Registration2Activity;
import com.fentenor.superstore.mvvm.ui.registration.Registration2PlaceholderFragment;
import com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.ADPViewModel;
import com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.ADPViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.ADPViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.AreaDisPrinSelection;
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboard;
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboardViewModel;
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboardViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry_MembersInjector;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesPayment;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesPayment_MembersInjector;
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.CustomerSelectionDialog;
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.ProductDialog;
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel;
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.sariFund.FspCreditApplicationForm;
import com.fentenor.superstore.mvvm.ui.sariFund.FspCreditApplicationTermsAndCondition;
import com.fentenor.superstore.mvvm.ui.sariFund.FspListPage;
import com.fentenor.superstore.mvvm.ui.sariFund.FspTransactionHistory;
import com.fentenor.superstore.mvvm.ui.sariFund.TransactionHistoryDetails;
import com.fentenor.superstore.mvvm.ui.sariFund.TransactionHistoryRequest;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.FspListPageMegastore;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.FspTransactionMegaHistory;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundTC;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundViewModel;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment.SariFundRepay;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment.SariFundRepaySuccess;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement.RepaymentSettlementForm;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement.RepaymentSettlementReviewSuccess;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement.RepaymentSettlementReviewSummary;
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletAuth;
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletViewModel;
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.sariYuda.SariYuda;
import com.fentenor.superstore.mvvm.ui.sariYuda.SariYudaViewModel;
import com.fentenor.superstore.mvvm.ui.sariYuda.SariYudaViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.sariYuda.SariYudaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.storeSettlements.EditAccountDialog;
import com.fentenor.superstore.mvvm.ui.storeSettlements.PrincipalBreakdown;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementHistoryDetails;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsAuditLogs;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsHistory;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsViewModel;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.storeSettlements.StoreSettlements;
import com.fentenor.superstore.mvvm.ui.storeSettlements.StoreSettlementsList;
import com.fentenor.superstore.mvvm.ui.survey.SurveyCustomerList;
import com.fentenor.superstore.mvvm.ui.survey.SurveyForm;
import com.fentenor.superstore.mvvm.ui.survey.SurveyFormReview;
import com.fentenor.superstore.mvvm.ui.survey.SurveyList;
import com.fentenor.superstore.mvvm.ui.survey.SurveyViewModel;
import com.fentenor.superstore.mvvm.ui.survey.SurveyViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.survey.SurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.transactions.Transactions;
import com.fentenor.superstore.mvvm.ui.transactions.TransactionsViewModel;
import com.fentenor.superstore.mvvm.ui.transactions.TransactionsViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.transactions.TransactionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.ui_common.CustomerSearch;
import com.fentenor.superstore.mvvm.ui.ui_common.CustomerSearchViewModel;
import com.fentenor.superstore.mvvm.ui.ui_common.CustomerSearchViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.ui_common.CustomerSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.ui_common.ImageUploadDialog;
import com.fentenor.superstore.mvvm.ui.ui_common.MonthYearPickerDialog;
import com.fentenor.superstore.mvvm.ui.ui_common.PinDialog;
import com.fentenor.superstore.mvvm.ui.utangList.InstoreUtangDetailedList;
import com.fentenor.superstore.mvvm.ui.utangList.InstoreUtangList;
import com.fentenor.superstore.mvvm.ui.utangList.UtangListViewModel;
import com.fentenor.superstore.mvvm.ui.utangList.UtangListViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.utangList.UtangListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfile;
import com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfileViewModel;
import com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfileViewModel_Factory;
import com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfileViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Root component; the root must come from builder(), because the constructor is private and needs
 * both modules. Every nested component and builder below is a static class, so each receives this
 * root explicitly instead of reaching it as an enclosing instance.
 */
public final class DaggerBusinessPackApplication_HiltComponents_SingletonC extends BusinessPackApplication_HiltComponents.SingletonC {
  /**
   * Supplies the Context and Application that AppModule factories and ErrorMapper receive; it is
   * required at build time, so this field is never null.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Module whose factory methods create Cache, LocalData, CoroutineContext and RemoteData;
   * Builder.build substitutes a default instance when none was set.
   */
  private final AppModule appModule;

  /**
   * Self-reference handed to every nested provider and builder so they can read this root's
   * modules and memoized providers.
   */
  private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Memoized once per root, so all three field-injected fragments and the Kasuki and SalesEntry
   * view models get the same Cache instance.
   */
  private Provider<Cache> provideCacheProvider;

  /**
   * Memoized LocalData shared by every repository that takes one; each repository is new, but the
   * LocalData inside it is the same object.
   */
  private Provider<LocalData> provideLocalRepositoryProvider;

  /**
   * Memoized CoroutineContext passed to the four repository types that take one: ADP, General,
   * LoginRegister and Pacredit.
   */
  private Provider<CoroutineContext> provideCoroutineContextProvider;

  /**
   * Both module fields must be assigned before initialize runs, because the switching providers
   * read singletonC.appModule and applicationContextModule when get() is first called.
   */
  private DaggerBusinessPackApplication_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam) {
    // Assigned before initialize so any later provider lookup finds the module already set;
    // swapping these lines with initialize would still work only because providers are lazy.
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
    // Only wraps providers here; no Cache, LocalData or CoroutineContext is created until the
    // first get().
    initialize(appModuleParam, applicationContextModuleParam);

  }

  /**
   * Entry point for creating the root; the returned builder must receive an
   * ApplicationContextModule before build() or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not memoized: every call asks AppModule for a new RemoteData, so a view model built from two
   * repositories, such as AssetManagementViewModel, ends up with two separate RemoteData
   * instances, one per repository.
   */
  private RemoteData remoteData() {
    return AppModule_ProvideRemoteRepositoryFactory.provideRemoteRepository(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Each provider is wrapped in DoubleCheck, which calls the inner SwitchingProvider once and
   * returns the stored result on every later get(), also across threads.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ApplicationContextModule applicationContextModuleParam) {
    // The numbers 0, 1 and 2 must match the case labels in SwitchingProvider.get; giving a
    // provider an id without a case would make its first get() throw AssertionError.
    this.provideCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonC, 0));
    // Id 1 maps to the LocalData case, which builds it from AppModule and the application Context.
    this.provideLocalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalData>(singletonC, 1));
    // Id 2 maps to the CoroutineContext case, the only singleton here built from AppModule alone,
    // without a Context.
    this.provideCoroutineContextProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineContext>(singletonC, 2));
  }

  /**
   * Empty body: calling it sets no fields on the application object.
   */
  @Override
  public void injectBusinessPackApplication(BusinessPackApplication businessPackApplication) {
  }

  /**
   * Returns an empty set, so this component contributes no Boolean values for the fragment
   * get-context flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // ImmutableSet.of() with no arguments is an immutable empty set; callers cannot add to it.
    return ImmutableSet.<Boolean>of();
  }

  /**
   * Each call returns a new builder tied to this root, and therefore a separate
   * ActivityRetainedCImpl with its own lifecycle once built.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Each call returns a new ServiceCBuilder; its build() fails unless service(...) was given a
   * non-null Service first.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Collects the two modules for the root; appModule is optional, applicationContextModule is
   * mandatory.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once on null, so a null module is rejected here
     * rather than at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required input: build() throws IllegalStateException through checkBuilderRequirement when
     * this was never called.
     */
    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Accepts the module only to reject null, then discards it; the component stores nothing from
     * it.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Builds the root in a fixed order: default appModule, check applicationContextModule, then
     * construct; calling build twice creates two independent roots, each with its own memoized
     * singletons.
     */
    public BusinessPackApplication_HiltComponents.SingletonC build() {
      // When no AppModule was given, a new no-argument instance is used, so
      // builder().applicationContextModule(m).build() is enough.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule when the field is still null.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerBusinessPackApplication_HiltComponents_SingletonC(appModule, applicationContextModule);
    }
  }

  /**
   * Maps an integer id to one singleton-scoped construction; DoubleCheck in initialize ensures
   * each id is evaluated at most once per root.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    /**
     * Selects the case in get(); valid values are 0, 1 and 2.
     */
    private final int id;

    SwitchingProvider(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * The result is cast unchecked to T; the pairing of id and type is kept only by initialize, so
     * id 0 must stay paired with Provider<Cache>.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // Cache
        // Reads the root's modules at call time, not at construction, which is why the root
        // assigns both fields before anything calls get().
        return (T) AppModule_ProvideCacheFactory.provideCache(singletonC.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 1: // com.fentenor.superstore.mvvm.data.local.LocalData
        return (T) AppModule_ProvideLocalRepositoryFactory.provideLocalRepository(singletonC.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 2: // kotlin.coroutines.CoroutineContext
        return (T) AppModule_ProvideCoroutineContextFactory.provideCoroutineContext(singletonC.appModule);

        // Any id other than 0, 1 or 2 ends here; the id is the error message, so a mismatch
        // between initialize and this switch shows as AssertionError with that number.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Builder with no required inputs; build() always succeeds and returns a new retained component
   * bound to the given root.
   */
  private static final class ActivityRetainedCBuilder implements BusinessPackApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public BusinessPackApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Builds a service component; the Service set through service(...) is required and checked at
   * build time.
   */
  private static final class ServiceCBuilder implements BusinessPackApplication_HiltComponents.ServiceC.Builder {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    /**
     * Stays null until service(...) is called; build() rejects the null case.
     */
    private Service service;

    private ServiceCBuilder(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Checks the Service first, so a missing one throws IllegalStateException before any
     * ServiceCImpl is made.
     */
    @Override
    public BusinessPackApplication_HiltComponents.ServiceC build() {
      // checkBuilderRequirement throws IllegalStateException naming Service when the field is
      // still null.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Middle layer between the root and activity components; each instance keeps one
   * ActivityRetainedLifecycle and passes itself to every activity and view-model builder it
   * creates.
   */
  private static final class ActivityRetainedCImpl extends BusinessPackApplication_HiltComponents.ActivityRetainedC {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so repeated getActivityRetainedLifecycle calls on one instance
     * return the same object; a different ActivityRetainedCImpl gets its own.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    /**
     * Builds only the provider; the lifecycle object itself is created on the first
     * getActivityRetainedLifecycle call.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a fresh ActivityCBuilder sharing this retained component, so all
     * activities built from it see the same lifecycle object.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * First call creates the lifecycle through the switching provider; later calls return the
     * stored one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the root's provider, but scoped to this retained component; its
     * only valid id is 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Case 0 is the only mapping; any other id throws AssertionError carrying the id.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // newInstance constructs a new lifecycle each time it runs, so the DoubleCheck around
          // this provider is what keeps it to one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component; it holds only the root and has no providers or inject methods of its
   * own.
   */
  private static final class ServiceCImpl extends BusinessPackApplication_HiltComponents.ServiceC {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

  /**
   * Activity-level component; it creates view-model factories and fragment and view builders,
   * passing along the root and retained component it was built with.
   */
  private static final class ActivityCImpl extends BusinessPackApplication_HiltComponents.ActivityC {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity argument is required by ActivityCBuilder.build, but only the two parent
     * references are stored here.
     */
    private ActivityCImpl(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * This and the five other activity inject methods below have empty bodies, so each call leaves
     * the passed activity unchanged.
     */
    @Override
    public void injectMainActivity(com.fentenor.superstore.mvvm.ui.MainActivity mainActivity) {
    }

    @Override
    public void injectMain2Activity(Main2Activity main2Activity) {
    }

    @Override
    public void injectLoginActivity(com.fentenor.superstore.mvvm.ui.login.LoginActivity loginActivity) {
    }

    @Override
    public void injectRegistration2Activity(Registration2Activity registration2Activity) {
    }

    @Override
    public void injectCodeSelection(CodeSelection codeSelection) {
    }

    /**
     * Empty like the other activity inject methods; the WebBridge passed in is not modified.
     */
    @Override
    public void injectWebBridge(WebBridge webBridge) {
    }

    /**
     * Builds a new InternalFactoryFactory on every call from the Application, the 29 view-model
     * keys and a fresh ViewModelCBuilder; the builder shares this activity's retained component,
     * not the activity itself.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // getViewModelKeys is called again here, so the key set and the factory are rebuilt on each
      // call rather than cached.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Returns the 29 keys for which ViewModelCImpl has providers; a key listed here with no
     * matching entry in getHiltViewModelMap, or the reverse, leaves that view model unresolvable.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // Each provide() call returns one key; ImmutableSet.of drops duplicates, so two view models
      // returning the same key would silently shrink the set.
      return ImmutableSet.<String>of(ADPViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AppNotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AssetManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomerSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EodSelectaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FSPViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KabisigPromoPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KabisigVoucherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KasukiViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KpiViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PacreditLoadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PageViewModel2_HiltModules_KeyModule_ProvideFactory.provide(), ProductManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductRequestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PromoPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SalesDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SalesEntryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SariFundViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SariWalletProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SariWalletViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SariYudaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettlementsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TransactionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TrustDevicePageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UtangListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Each call returns a new builder, which still needs a SavedStateHandle before build()
     * succeeds.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Returned builder carries the root, retained and this activity component, so fragments built
     * from it resolve through the same parents.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Like the fragment builder, but for views attached directly to an activity; it requires a
     * View before build.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Fragment-level component; all but three of its inject methods are empty, and those three set a
   * Cache field through the root's shared provider.
   */
  private static final class FragmentCImpl extends BusinessPackApplication_HiltComponents.FragmentC {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The Fragment argument is checked by the builder but not stored; only the three parent
     * references are kept.
     */
    private FragmentCImpl(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's view-model factory is built from the
     * activity's keys and retained component, not from anything fragment-specific.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component down, making it the fourth parent reference of the
     * view-with-fragment component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Fragment inject methods from here down to injectSettlementsAuditLogs have empty bodies; only
     * the three after it set anything on the fragment.
     */
    @Override
    public void injectRegistration2PlaceholderFragment(
        Registration2PlaceholderFragment registration2PlaceholderFragment) {
    }

    @Override
    public void injectAreaDisPrinSelection(AreaDisPrinSelection areaDisPrinSelection) {
    }

    @Override
    public void injectProductRequest(ProductRequest productRequest) {
    }

    @Override
    public void injectProductRequestForm(ProductRequestForm productRequestForm) {
    }

    @Override
    public void injectProductBindList(ProductBindList productBindList) {
    }

    @Override
    public void injectSalesDashboard(SalesDashboard salesDashboard) {
    }

    @Override
    public void injectSurveyForm(SurveyForm surveyForm) {
    }

    @Override
    public void injectSurveyList(SurveyList surveyList) {
    }

    @Override
    public void injectLoyalty(Loyalty loyalty) {
    }

    @Override
    public void injectKabisigLoyalty(KabisigLoyalty kabisigLoyalty) {
    }

    @Override
    public void injectKabisigLoyaltyDetailed(KabisigLoyaltyDetailed kabisigLoyaltyDetailed) {
    }

    @Override
    public void injectAppNotification(AppNotification appNotification) {
    }

    @Override
    public void injectInbox(Inbox inbox) {
    }

    @Override
    public void injectProfilePage(ProfilePage profilePage) {
    }

    @Override
    public void injectTermsAndConditionDialog(TermsAndConditionDialog termsAndConditionDialog) {
    }

    @Override
    public void injectSariFundRepaySuccess(SariFundRepaySuccess sariFundRepaySuccess) {
    }

    @Override
    public void injectRepaymentSettlementReviewSummary(
        RepaymentSettlementReviewSummary repaymentSettlementReviewSummary) {
    }

    @Override
    public void injectRepaymentSettlementReviewSuccess(
        RepaymentSettlementReviewSuccess repaymentSettlementReviewSuccess) {
    }

    @Override
    public void injectSariFundRepay(SariFundRepay sariFundRepay) {
    }

    @Override
    public void injectRepaymentSettlementForm(RepaymentSettlementForm repaymentSettlementForm) {
    }

    @Override
    public void injectPacreditLoanFormMain(PacreditLoanFormMain pacreditLoanFormMain) {
    }

    @Override
    public void injectPacreditLoanFormPagerFragment(
        PacreditLoanFormPagerFragment pacreditLoanFormPagerFragment) {
    }

    @Override
    public void injectPaymentStatusFragment(PaymentStatusFragment paymentStatusFragment) {
    }

    @Override
    public void injectPacreditPayment(PacreditPayment pacreditPayment) {
    }

    @Override
    public void injectPacreditLandingPage(PacreditLandingPage pacreditLandingPage) {
    }

    @Override
    public void injectPacreditFaq(PacreditFaq pacreditFaq) {
    }

    @Override
    public void injectPacoinsOrderList(PacoinsOrderList pacoinsOrderList) {
    }

    @Override
    public void injectPacoinsMicroLoansHistory(PacoinsMicroLoansHistory pacoinsMicroLoansHistory) {
    }

    @Override
    public void injectPacoinsReceivable(PacoinsReceivable pacoinsReceivable) {
    }

    @Override
    public void injectKpiDashboard(KpiDashboard kpiDashboard) {
    }

    @Override
    public void injectKpiSales(KpiSales kpiSales) {
    }

    @Override
    public void injectKpiReach(KpiReach kpiReach) {
    }

    @Override
    public void injectKpiRange(KpiRange kpiRange) {
    }

    @Override
    public void injectPromoPage(PromoPage promoPage) {
    }

    @Override
    public void injectPromoPageDetail(PromoPageDetail promoPageDetail) {
    }

    @Override
    public void injectValidateOTPPage(ValidateOTPPage validateOTPPage) {
    }

    @Override
    public void injectTrustedDevicePage(TrustedDevicePage trustedDevicePage) {
    }

    @Override
    public void injectAddressSelectionDialog(AddressSelectionDialog addressSelectionDialog) {
    }

    @Override
    public void injectFspCreditApplicationForm(FspCreditApplicationForm fspCreditApplicationForm) {
    }

    @Override
    public void injectFspCreditApplicationTermsAndCondition(
        FspCreditApplicationTermsAndCondition fspCreditApplicationTermsAndCondition) {
    }

    @Override
    public void injectTransactionHistoryDetails(
        TransactionHistoryDetails transactionHistoryDetails) {
    }

    @Override
    public void injectFspListPage(FspListPage fspListPage) {
    }

    @Override
    public void injectFspTransactionHistory(FspTransactionHistory fspTransactionHistory) {
    }

    @Override
    public void injectTransactionHistoryRequest(
        TransactionHistoryRequest transactionHistoryRequest) {
    }

    @Override
    public void injectCashIn(CashIn cashIn) {
    }

    @Override
    public void injectBankInstructions(BankInstructions bankInstructions) {
    }

    @Override
    public void injectKasukiEnrollment(KasukiEnrollment kasukiEnrollment) {
    }

    @Override
    public void injectPromoDetails(PromoDetails promoDetails) {
    }

    @Override
    public void injectKabisigPromoPage(KabisigPromoPage kabisigPromoPage) {
    }

    @Override
    public void injectKabisigFavoritesPromoPage(KabisigFavoritesPromoPage kabisigFavoritesPromoPage) {
    }

    @Override
    public void injectAgreementForm(AgreementForm agreementForm) {
    }

    @Override
    public void injectFspListPageMegastore(FspListPageMegastore fspListPageMegastore) {
    }

    @Override
    public void injectFspTransactionMegaHistory(
        FspTransactionMegaHistory fspTransactionMegaHistory) {
    }

    @Override
    public void injectAssetManagement(AssetManagement assetManagement) {
    }

    @Override
    public void injectAssetSelection(AssetSelection assetSelection) {
    }

    @Override
    public void injectImageUploadDialog(ImageUploadDialog imageUploadDialog) {
    }

    @Override
    public void injectLocationPermissionDialog(LocationPermissionDialog locationPermissionDialog) {
    }

    @Override
    public void injectTransactions(Transactions transactions) {
    }

    @Override
    public void injectMonthYearPickerDialog(MonthYearPickerDialog monthYearPickerDialog) {
    }

    @Override
    public void injectKabisigVoucher(KabisigVoucher kabisigVoucher) {
    }

    @Override
    public void injectInstoreUtangList(InstoreUtangList instoreUtangList) {
    }

    @Override
    public void injectInstoreUtangDetailedList(InstoreUtangDetailedList instoreUtangDetailedList) {
    }

    @Override
    public void injectCustomerSearch(CustomerSearch customerSearch) {
    }

    @Override
    public void injectPacreditLoanForm(PacreditLoanForm pacreditLoanForm) {
    }

    @Override
    public void injectSariFundTC(SariFundTC sariFundTC) {
    }

    @Override
    public void injectEodSelecta(EodSelecta eodSelecta) {
    }

    @Override
    public void injectSariYuda(SariYuda sariYuda) {
    }

    @Override
    public void injectCustomerSelectionDialog(CustomerSelectionDialog customerSelectionDialog) {
    }

    @Override
    public void injectProductManagementForm(ProductManagementForm productManagementForm) {
    }

    @Override
    public void injectProductDialog(ProductDialog productDialog) {
    }

    @Override
    public void injectStoreSettlements(StoreSettlements storeSettlements) {
    }

    @Override
    public void injectStoreSettlementsList(StoreSettlementsList storeSettlementsList) {
    }

    @Override
    public void injectPrincipalBreakdown(PrincipalBreakdown principalBreakdown) {
    }

    @Override
    public void injectEditAccountDialog(EditAccountDialog editAccountDialog) {
    }

    @Override
    public void injectPinDialog(PinDialog pinDialog) {
    }

    @Override
    public void injectAssetReportDetails(AssetReportDetails assetReportDetails) {
    }

    @Override
    public void injectAssetReportAssignPage(AssetReportAssignPage assetReportAssignPage) {
    }

    @Override
    public void injectAssetImageUploadDialog(AssetImageUploadDialog assetImageUploadDialog) {
    }

    @Override
    public void injectSurveyFormReview(SurveyFormReview surveyFormReview) {
    }

    @Override
    public void injectSurveyCustomerList(SurveyCustomerList surveyCustomerList) {
    }

    @Override
    public void injectSariWalletProfile(SariWalletProfile sariWalletProfile) {
    }

    @Override
    public void injectSariWalletAuth(SariWalletAuth sariWalletAuth) {
    }

    @Override
    public void injectSettlementsHistory(SettlementsHistory settlementsHistory) {
    }

    @Override
    public void injectSettlementHistoryDetails(
        SettlementHistoryDetails settlementHistoryDetails) {
    }

    @Override
    public void injectSettlementsAuditLogs(SettlementsAuditLogs settlementsAuditLogs) {
    }

    /**
     * Delegates to the private helper so the same injection logic can return the instance; the
     * return value is discarded here.
     */
    @Override
    public void injectKasukiPurchase(KasukiPurchase kasukiPurchase) {
      injectKasukiPurchase2(kasukiPurchase);
    }

    /**
     * Same pattern as injectKasukiPurchase: delegates to a helper that sets the Cache field.
     */
    @Override
    public void injectSalesEntry(SalesEntry salesEntry) {
      injectSalesEntry2(salesEntry);
    }

    /**
     * Same pattern again: the SalesPayment fragment gets its Cache through the private helper.
     */
    @Override
    public void injectSalesPayment(SalesPayment salesPayment) {
      injectSalesPayment2(salesPayment);
    }

    /**
     * Fetches the Cache from the root's DoubleCheck provider, so this fragment and the SalesEntry
     * and SalesPayment fragments hold the same instance.
     */
    private KasukiPurchase injectKasukiPurchase2(KasukiPurchase instance) {
      // The first Cache request anywhere in the graph triggers its creation through AppModule;
      // later requests reuse it.
      KasukiPurchase_MembersInjector.injectCache(instance, singletonC.provideCacheProvider.get());
      return instance;
    }

    /**
     * Identical to the KasukiPurchase helper apart from the target type; all three helpers read
     * the same singleton provider.
     */
    private SalesEntry injectSalesEntry2(SalesEntry instance) {
      SalesEntry_MembersInjector.injectCache(instance, singletonC.provideCacheProvider.get());
      return instance;
    }

    /**
     * Last of the three helpers; the returned instance is the same object passed in, now with its
     * Cache set.
     */
    private SalesPayment injectSalesPayment2(SalesPayment instance) {
      SalesPayment_MembersInjector.injectCache(instance, singletonC.provideCacheProvider.get());
      return instance;
    }
  }

  /**
   * Component for views inside a fragment; it stores four parent references and exposes no inject
   * methods or providers of its own.
   */
  private static final class ViewWithFragmentCImpl extends BusinessPackApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept for uniformity with the other components; nothing here reads it.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for views attached to an activity; it holds three parent references and, unlike the
   * fragment variant, no fragment component.
   */
  private static final class ViewCImpl extends BusinessPackApplication_HiltComponents.ViewC {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Collects a Fragment and builds a FragmentCImpl bound to this builder's three parents.
   */
  private static final class FragmentCBuilder implements BusinessPackApplication_HiltComponents.FragmentC.Builder {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * checkNotNull rejects null immediately; a second call replaces the stored fragment.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException when fragment(...) was never called, before any component is
     * constructed.
     */
    @Override
    public BusinessPackApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view-with-fragment component; the View is mandatory and must be set through view(...)
   * first.
   */
  private static final class ViewWithFragmentCBuilder implements BusinessPackApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Checks the View first, so a missing one throws IllegalStateException and no component is
     * created.
     */
    @Override
    public BusinessPackApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same as ViewWithFragmentCBuilder but without a fragment parent; used through
   * ActivityCImpl.viewComponentBuilder.
   */
  private static final class ViewCBuilder implements BusinessPackApplication_HiltComponents.ViewC.Builder {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * build() fails with IllegalStateException when no View was set.
     */
    @Override
    public BusinessPackApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModelCImpl per call to build(); each holds its own 29 providers, so view models
   * from different builds share nothing but the root singletons.
   */
  private static final class ViewModelCBuilder implements BusinessPackApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The handle is required; null is rejected here with NullPointerException, and an unset one
     * fails at build().
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming SavedStateHandle when the handle
     * was never set.
     */
    @Override
    public BusinessPackApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * View-model component: it holds 29 unscoped providers, one per view model, and builds each view
   * model with new repositories plus a new ErrorManager on every get().
   */
  private static final class ViewModelCImpl extends BusinessPackApplication_HiltComponents.ViewModelC {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to each SwitchingProvider so its get() can call this component's
     * private repository and inject helpers.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Not wrapped in DoubleCheck, like all 29 view-model providers here, so each get() returns a
     * new ADPViewModel.
     */
    private Provider<ADPViewModel> aDPViewModelProvider;

    private Provider<AppNotificationViewModel> appNotificationViewModelProvider;

    private Provider<AssetManagementViewModel> assetManagementViewModelProvider;

    private Provider<CustomerSearchViewModel> customerSearchViewModelProvider;

    private Provider<EodSelectaViewModel> eodSelectaViewModelProvider;

    private Provider<FSPViewModel> fSPViewModelProvider;

    private Provider<KabisigPromoPageViewModel> kabisigPromoPageViewModelProvider;

    private Provider<KabisigVoucherViewModel> kabisigVoucherViewModelProvider;

    private Provider<KasukiViewModel> kasukiViewModelProvider;

    private Provider<KpiViewModel> kpiViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LoyaltyViewModel> loyaltyViewModelProvider;

    private Provider<PacreditLoadViewModel> pacreditLoadViewModelProvider;

    private Provider<PageViewModel2> pageViewModel2Provider;

    private Provider<ProductManagementViewModel> productManagementViewModelProvider;

    private Provider<ProductRequestViewModel> productRequestViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<PromoPageViewModel> promoPageViewModelProvider;

    private Provider<SalesDashboardViewModel> salesDashboardViewModelProvider;

    private Provider<SalesEntryViewModel> salesEntryViewModelProvider;

    private Provider<SariFundViewModel> sariFundViewModelProvider;

    private Provider<SariWalletProfileViewModel> sariWalletProfileViewModelProvider;

    private Provider<SariWalletViewModel> sariWalletViewModelProvider;

    private Provider<SariYudaViewModel> sariYudaViewModelProvider;

    private Provider<SettlementsViewModel> settlementsViewModelProvider;

    private Provider<SurveyViewModel> surveyViewModelProvider;

    private Provider<TransactionsViewModel> transactionsViewModelProvider;

    private Provider<TrustDevicePageViewModel> trustDevicePageViewModelProvider;

    private Provider<UtangListViewModel> utangListViewModelProvider;

    /**
     * The SavedStateHandle is passed to initialize; only the two parent references are kept as
     * fields.
     */
    private ViewModelCImpl(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Creates all 29 providers before the constructor returns, so getHiltViewModelMap never sees
      // a null provider field.
      initialize(savedStateHandleParam);

    }

    /**
     * One of four repositories that take RemoteData, LocalData and CoroutineContext; the
     * RemoteData is new per call, the other two are the root's singletons.
     */
    private ADPDataRepository aDPDataRepository() {
      return new ADPDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get(), singletonC.provideCoroutineContextProvider.get());
    }

    /**
     * Every view model here goes through a helper like this one after construction, which sets its
     * ErrorManager field; constructor arguments alone leave that field unset.
     */
    private ADPViewModel injectADPViewModel(ADPViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * New ErrorMapper per call, built from the application Context obtained through
     * ApplicationContextModule.
     */
    private ErrorMapper errorMapper() {
      return new ErrorMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    /**
     * Called once per view model creation, so two view models never share an ErrorManager or its
     * ErrorMapper.
     */
    private ErrorManager errorManager() {
      return new ErrorManager(errorMapper());
    }

    /**
     * Uses RemoteData only; no LocalData or CoroutineContext reaches this repository.
     */
    private AppNotificationRepository appNotificationRepository() {
      return new AppNotificationRepository(singletonC.remoteData());
    }

    private AppNotificationViewModel injectAppNotificationViewModel(
        AppNotificationViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Takes RemoteData and the shared LocalData but no CoroutineContext.
     */
    private AssetManagementDataRepository assetManagementDataRepository() {
      return new AssetManagementDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    /**
     * Requested by 13 of the 29 view models, each time as a new instance, always with a fresh
     * RemoteData and the shared LocalData and CoroutineContext.
     */
    private GeneralDataRepository generalDataRepository() {
      return new GeneralDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get(), singletonC.provideCoroutineContextProvider.get());
    }

    private AssetManagementViewModel injectAssetManagementViewModel(
        AssetManagementViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * RemoteData-only repository, built new for each CustomerSearchViewModel.
     */
    private CustomerSearchDataRepository customerSearchDataRepository() {
      return new CustomerSearchDataRepository(singletonC.remoteData());
    }

    private CustomerSearchViewModel injectCustomerSearchViewModel(
        CustomerSearchViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * EodSelectaViewModel has no repository of its own; its constructor receives only a
     * GeneralDataRepository.
     */
    private EodSelectaViewModel injectEodSelectaViewModel(EodSelectaViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Used by both FSPViewModel and SariFundViewModel, each getting its own instance with its own
     * RemoteData.
     */
    private FSPDataRepository fSPDataRepository() {
      return new FSPDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    private FSPViewModel injectFSPViewModel(FSPViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Takes RemoteData and the shared LocalData, with no CoroutineContext.
     */
    private KabisigPromoDataRepository kabisigPromoDataRepository() {
      return new KabisigPromoDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    private KabisigPromoPageViewModel injectKabisigPromoPageViewModel(
        KabisigPromoPageViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Used by both KabisigVoucherViewModel and SariYudaViewModel; each view model receives a
     * separate instance.
     */
    private KabisigVoucherDataRepository kabisigVoucherDataRepository() {
      return new KabisigVoucherDataRepository(singletonC.remoteData());
    }

    private KabisigVoucherViewModel injectKabisigVoucherViewModel(
        KabisigVoucherViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * RemoteData-only; KasukiViewModel receives the shared Cache as a second constructor argument
     * alongside this repository.
     */
    private KasukiRepository kasukiRepository() {
      return new KasukiRepository(singletonC.remoteData());
    }

    private KasukiViewModel injectKasukiViewModel(KasukiViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Takes RemoteData and the shared LocalData for KpiViewModel.
     */
    private KpiDataRepository kpiDataRepository() {
      return new KpiDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    private KpiViewModel injectKpiViewModel(KpiViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Shared by LoginViewModel and PageViewModel2 as a type, but each view model gets its own
     * instance; it is one of the four repositories given the CoroutineContext.
     */
    private LoginRegisterDataRepository loginRegisterDataRepository() {
      return new LoginRegisterDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get(), singletonC.provideCoroutineContextProvider.get());
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * RemoteData-only repository for LoyaltyViewModel.
     */
    private LoyaltyDataRepository loyaltyDataRepository() {
      return new LoyaltyDataRepository(singletonC.remoteData());
    }

    private LoyaltyViewModel injectLoyaltyViewModel(LoyaltyViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Takes all three dependencies, like the ADP, General and LoginRegister repositories.
     */
    private PacreditDataRepository pacreditDataRepository() {
      return new PacreditDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get(), singletonC.provideCoroutineContextProvider.get());
    }

    private PacreditLoadViewModel injectPacreditLoadViewModel(PacreditLoadViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * PageViewModel2 receives a LoginRegisterDataRepository, not a repository of its own type.
     */
    private PageViewModel2 injectPageViewModel2(PageViewModel2 instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    private ProductManagementDataRepository productManagementDataRepository() {
      return new ProductManagementDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    private ProductManagementViewModel injectProductManagementViewModel(
        ProductManagementViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    private ProductRequestDataRepository productRequestDataRepository() {
      return new ProductRequestDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    private ProductRequestViewModel injectProductRequestViewModel(
        ProductRequestViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * ProfileViewModel's only constructor argument is a GeneralDataRepository.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * RemoteData-only repository for PromoPageViewModel.
     */
    private PromoDataRepository promoDataRepository() {
      return new PromoDataRepository(singletonC.remoteData());
    }

    private PromoPageViewModel injectPromoPageViewModel(PromoPageViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * SalesDashboardViewModel, like ProfileViewModel and EodSelectaViewModel, is built from a
     * GeneralDataRepository alone.
     */
    private SalesDashboardViewModel injectSalesDashboardViewModel(SalesDashboardViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Takes RemoteData and LocalData; SalesEntryViewModel also receives the shared Cache as a
     * separate argument.
     */
    private SalesEntryRepository salesEntryRepository() {
      return new SalesEntryRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    private SalesEntryViewModel injectSalesEntryViewModel(SalesEntryViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * SariFundViewModel is built from an FSPDataRepository and a GeneralDataRepository, the same
     * pair FSPViewModel gets.
     */
    private SariFundViewModel injectSariFundViewModel(SariFundViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Used by SariWalletViewModel alone and by SariWalletProfileViewModel together with a
     * GeneralDataRepository.
     */
    private SariWalletDataRepository sariWalletDataRepository() {
      return new SariWalletDataRepository(singletonC.remoteData());
    }

    private SariWalletProfileViewModel injectSariWalletProfileViewModel(
        SariWalletProfileViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    private SariWalletViewModel injectSariWalletViewModel(SariWalletViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    private SariYudaViewModel injectSariYudaViewModel(SariYudaViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Takes RemoteData and LocalData for SettlementsViewModel.
     */
    private SettlementsDataRepository settlementsDataRepository() {
      return new SettlementsDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    private SettlementsViewModel injectSettlementsViewModel(SettlementsViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Takes RemoteData and LocalData; SurveyViewModel also receives a GeneralDataRepository.
     */
    private SurveyDataRepository surveyDataRepository() {
      return new SurveyDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    private SurveyViewModel injectSurveyViewModel(SurveyViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Takes RemoteData and LocalData; TransactionsViewModel also receives a GeneralDataRepository.
     */
    private TransactionsDataRepository transactionsDataRepository() {
      return new TransactionsDataRepository(singletonC.remoteData(), singletonC.provideLocalRepositoryProvider.get());
    }

    private TransactionsViewModel injectTransactionsViewModel(TransactionsViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * RemoteData-only; TrustDevicePageViewModel pairs it with a GeneralDataRepository.
     */
    private TrustDeviceDataRepository trustDeviceDataRepository() {
      return new TrustDeviceDataRepository(singletonC.remoteData());
    }

    private TrustDevicePageViewModel injectTrustDevicePageViewModel(
        TrustDevicePageViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * RemoteData-only; UtangListViewModel pairs it with a GeneralDataRepository.
     */
    private UtangListDataRepository utangListDataRepository() {
      return new UtangListDataRepository(singletonC.remoteData());
    }

    private UtangListViewModel injectUtangListViewModel(UtangListViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorManager(instance, errorManager());
      return instance;
    }

    /**
     * Ids 0 to 28 follow the alphabetical order of the view-model class names and must match the
     * case labels in SwitchingProvider.get; a shifted id would build the wrong view model behind a
     * correctly typed field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Plain SwitchingProvider without DoubleCheck, so every get() builds a new ADPViewModel;
      // keeping one instance alive is left to whoever holds it.
      this.aDPViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.appNotificationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.assetManagementViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.customerSearchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.eodSelectaViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.fSPViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.kabisigPromoPageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.kabisigVoucherViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.kasukiViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.kpiViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.loyaltyViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.pacreditLoadViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.pageViewModel2Provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.productManagementViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.productRequestViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.promoPageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.salesDashboardViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.salesEntryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.sariFundViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.sariWalletProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.sariWalletViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.sariYudaViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.settlementsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.surveyViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.transactionsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.trustDevicePageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      // Id 28 is the last case; adding a view model means a new id 29 here, a new case in get(), a
      // new map entry and a new key in getViewModelKeys.
      this.utangListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
    }

    /**
     * Builds a new 29-entry map on every call; keys are fully qualified class names matching the
     * strings in getViewModelKeys, and values are the per-component providers.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each provider is cast through raw Provider because Provider<ADPViewModel> is not a
      // Provider<ViewModel> under Java generics; ImmutableMap.build() throws on a repeated key,
      // and the expected size only presizes the builder.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(29).put("com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.ADPViewModel", ((Provider) aDPViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.inbox.AppNotificationViewModel", ((Provider) appNotificationViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagementViewModel", ((Provider) assetManagementViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.ui_common.CustomerSearchViewModel", ((Provider) customerSearchViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelectaViewModel", ((Provider) eodSelectaViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel", ((Provider) fSPViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPageViewModel", ((Provider) kabisigPromoPageViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucherViewModel", ((Provider) kabisigVoucherViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiViewModel", ((Provider) kasukiViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel", ((Provider) kpiViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.loyalty.LoyaltyViewModel", ((Provider) loyaltyViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel", ((Provider) pacreditLoadViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.registration.PageViewModel2", ((Provider) pageViewModel2Provider)).put("com.fentenor.superstore.mvvm.ui.productManagement.ProductManagementViewModel", ((Provider) productManagementViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestViewModel", ((Provider) productRequestViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.promo.PromoPageViewModel", ((Provider) promoPageViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboardViewModel", ((Provider) salesDashboardViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel", ((Provider) salesEntryViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundViewModel", ((Provider) sariFundViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfileViewModel", ((Provider) sariWalletProfileViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletViewModel", ((Provider) sariWalletViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.sariYuda.SariYudaViewModel", ((Provider) sariYudaViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsViewModel", ((Provider) settlementsViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.survey.SurveyViewModel", ((Provider) surveyViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.transactions.TransactionsViewModel", ((Provider) transactionsViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.promo.TrustDevicePageViewModel", ((Provider) trustDevicePageViewModelProvider)).put("com.fentenor.superstore.mvvm.ui.utangList.UtangListViewModel", ((Provider) utangListViewModelProvider)).build();
    }

    /**
     * Dispatches an id to the construction of one view model; it keeps all three component
     * references so each case can reach both view-model-level helpers and root singletons.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; values 0 to 28 select a case, anything else throws AssertionError.
       */
      private final int id;

      SwitchingProvider(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each case follows the same sequence: build the repositories, pass them to the view model's
       * factory newInstance, then run its inject helper to set the ErrorManager.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.ADPViewModel 
          // Example: id 0 builds an ADPDataRepository, which asks the root for a new RemoteData
          // plus the shared LocalData and CoroutineContext, creates the view model, then injects a
          // new ErrorManager wrapping a new ErrorMapper.
          return (T) viewModelCImpl.injectADPViewModel(ADPViewModel_Factory.newInstance(viewModelCImpl.aDPDataRepository()));

          case 1: // com.fentenor.superstore.mvvm.ui.inbox.AppNotificationViewModel 
          return (T) viewModelCImpl.injectAppNotificationViewModel(AppNotificationViewModel_Factory.newInstance(viewModelCImpl.appNotificationRepository()));

          case 2: // com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagementViewModel 
          // Two repository calls here mean two remoteData() calls, so this view model holds two
          // distinct RemoteData objects but one shared LocalData.
          return (T) viewModelCImpl.injectAssetManagementViewModel(AssetManagementViewModel_Factory.newInstance(viewModelCImpl.assetManagementDataRepository(), viewModelCImpl.generalDataRepository()));

          case 3: // com.fentenor.superstore.mvvm.ui.ui_common.CustomerSearchViewModel 
          return (T) viewModelCImpl.injectCustomerSearchViewModel(CustomerSearchViewModel_Factory.newInstance(viewModelCImpl.customerSearchDataRepository()));

          case 4: // com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelectaViewModel 
          return (T) viewModelCImpl.injectEodSelectaViewModel(EodSelectaViewModel_Factory.newInstance(viewModelCImpl.generalDataRepository()));

          case 5: // com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel 
          return (T) viewModelCImpl.injectFSPViewModel(FSPViewModel_Factory.newInstance(viewModelCImpl.fSPDataRepository(), viewModelCImpl.generalDataRepository()));

          case 6: // com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPageViewModel 
          return (T) viewModelCImpl.injectKabisigPromoPageViewModel(KabisigPromoPageViewModel_Factory.newInstance(viewModelCImpl.kabisigPromoDataRepository()));

          case 7: // com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucherViewModel 
          return (T) viewModelCImpl.injectKabisigVoucherViewModel(KabisigVoucherViewModel_Factory.newInstance(viewModelCImpl.kabisigVoucherDataRepository()));

          case 8: // com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiViewModel 
          // The Cache comes from the root's DoubleCheck provider, so this view model shares it
          // with the KasukiPurchase fragment's injected field.
          return (T) viewModelCImpl.injectKasukiViewModel(KasukiViewModel_Factory.newInstance(viewModelCImpl.kasukiRepository(), singletonC.provideCacheProvider.get()));

          case 9: // com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel 
          return (T) viewModelCImpl.injectKpiViewModel(KpiViewModel_Factory.newInstance(viewModelCImpl.kpiDataRepository()));

          case 10: // com.fentenor.superstore.mvvm.ui.login.LoginViewModel 
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModel_Factory.newInstance(viewModelCImpl.loginRegisterDataRepository()));

          case 11: // com.fentenor.superstore.mvvm.ui.loyalty.LoyaltyViewModel 
          return (T) viewModelCImpl.injectLoyaltyViewModel(LoyaltyViewModel_Factory.newInstance(viewModelCImpl.loyaltyDataRepository()));

          case 12: // com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel 
          return (T) viewModelCImpl.injectPacreditLoadViewModel(PacreditLoadViewModel_Factory.newInstance(viewModelCImpl.pacreditDataRepository()));

          case 13: // com.fentenor.superstore.mvvm.ui.registration.PageViewModel2 
          // Same repository type as case 10, but a separate instance, so the login and
          // registration view models share no repository state.
          return (T) viewModelCImpl.injectPageViewModel2(PageViewModel2_Factory.newInstance(viewModelCImpl.loginRegisterDataRepository()));

          case 14: // com.fentenor.superstore.mvvm.ui.productManagement.ProductManagementViewModel 
          return (T) viewModelCImpl.injectProductManagementViewModel(ProductManagementViewModel_Factory.newInstance(viewModelCImpl.productManagementDataRepository(), viewModelCImpl.generalDataRepository()));

          case 15: // com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestViewModel 
          return (T) viewModelCImpl.injectProductRequestViewModel(ProductRequestViewModel_Factory.newInstance(viewModelCImpl.productRequestDataRepository(), viewModelCImpl.generalDataRepository()));

          case 16: // com.fentenor.superstore.mvvm.ui.profile.ProfileViewModel 
          return (T) viewModelCImpl.injectProfileViewModel(ProfileViewModel_Factory.newInstance(viewModelCImpl.generalDataRepository()));

          case 17: // com.fentenor.superstore.mvvm.ui.promo.PromoPageViewModel 
          return (T) viewModelCImpl.injectPromoPageViewModel(PromoPageViewModel_Factory.newInstance(viewModelCImpl.promoDataRepository()));

          case 18: // com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboardViewModel 
          return (T) viewModelCImpl.injectSalesDashboardViewModel(SalesDashboardViewModel_Factory.newInstance(viewModelCImpl.generalDataRepository()));

          case 19: // com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel 
          // Example: id 19 builds a SalesEntryRepository with a new RemoteData and the shared
          // LocalData, adds the root's single Cache, then sets the ErrorManager.
          return (T) viewModelCImpl.injectSalesEntryViewModel(SalesEntryViewModel_Factory.newInstance(viewModelCImpl.salesEntryRepository(), singletonC.provideCacheProvider.get()));

          case 20: // com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundViewModel 
          // Same two repository types as case 5, each rebuilt here, so SariFundViewModel and
          // FSPViewModel never hold the same repository object.
          return (T) viewModelCImpl.injectSariFundViewModel(SariFundViewModel_Factory.newInstance(viewModelCImpl.fSPDataRepository(), viewModelCImpl.generalDataRepository()));

          case 21: // com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfileViewModel 
          return (T) viewModelCImpl.injectSariWalletProfileViewModel(SariWalletProfileViewModel_Factory.newInstance(viewModelCImpl.sariWalletDataRepository(), viewModelCImpl.generalDataRepository()));

          case 22: // com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletViewModel 
          return (T) viewModelCImpl.injectSariWalletViewModel(SariWalletViewModel_Factory.newInstance(viewModelCImpl.sariWalletDataRepository()));

          case 23: // com.fentenor.superstore.mvvm.ui.sariYuda.SariYudaViewModel 
          // SariYudaViewModel is built from a KabisigVoucherDataRepository, the same repository
          // type KabisigVoucherViewModel uses in case 7.
          return (T) viewModelCImpl.injectSariYudaViewModel(SariYudaViewModel_Factory.newInstance(viewModelCImpl.kabisigVoucherDataRepository()));

          case 24: // com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsViewModel 
          return (T) viewModelCImpl.injectSettlementsViewModel(SettlementsViewModel_Factory.newInstance(viewModelCImpl.settlementsDataRepository()));

          case 25: // com.fentenor.superstore.mvvm.ui.survey.SurveyViewModel 
          return (T) viewModelCImpl.injectSurveyViewModel(SurveyViewModel_Factory.newInstance(viewModelCImpl.surveyDataRepository(), viewModelCImpl.generalDataRepository()));

          case 26: // com.fentenor.superstore.mvvm.ui.transactions.TransactionsViewModel 
          return (T) viewModelCImpl.injectTransactionsViewModel(TransactionsViewModel_Factory.newInstance(viewModelCImpl.transactionsDataRepository(), viewModelCImpl.generalDataRepository()));

          case 27: // com.fentenor.superstore.mvvm.ui.promo.TrustDevicePageViewModel 
          return (T) viewModelCImpl.injectTrustDevicePageViewModel(TrustDevicePageViewModel_Factory.newInstance(viewModelCImpl.trustDeviceDataRepository(), viewModelCImpl.generalDataRepository()));

          case 28: // com.fentenor.superstore.mvvm.ui.utangList.UtangListViewModel 
          // Last valid case; the GeneralDataRepository here is another new instance, separate from
          // any other view model's.
          return (T) viewModelCImpl.injectUtangListViewModel(UtangListViewModel_Factory.newInstance(viewModelCImpl.utangListDataRepository(), viewModelCImpl.generalDataRepository()));

          // Reached only when initialize assigns an id with no case; the AssertionError carries
          // that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds activity components under one retained component; the Activity is mandatory and checked
   * at build time.
   */
  private static final class ActivityCBuilder implements BusinessPackApplication_HiltComponents.ActivityC.Builder {
    private final DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerBusinessPackApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null at once; calling it again replaces the stored activity.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException naming Activity when activity(...) was never called; otherwise
     * returns a new ActivityCImpl sharing this builder's root and retained component.
     */
    @Override
    public BusinessPackApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }
}
