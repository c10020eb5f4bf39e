/*
 * Declares the Dagger component tree that Hilt uses to inject this app: a root component tied to
 * the application, a retained-activity component below it, then activity, fragment and view
 * components, plus separate branches for ViewModels and services. Each nested abstract class is
 * one component. Each small module at the bottom attaches one child component to a parent through
 * its subcomponents attribute, and binds the child's Builder to the general Hilt builder type.
 * Hilt's component managers ask for that builder type through entry-point interfaces the parent
 * implements. Injecting a screen casts its component to that screen's injector interface, so every
 * injectable activity or fragment must appear in the implements list of ActivityC or FragmentC.
 */
package com.fentenor.superstore;

import com.fentenor.superstore.javabridge.WebBridge_GeneratedInjector;
import com.fentenor.superstore.mvvm.di.AppModule;
import com.fentenor.superstore.mvvm.di.DataModule;
import com.fentenor.superstore.mvvm.di.ErrorModule;
import com.fentenor.superstore.mvvm.ui.MainActivity_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetImageUploadDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagementViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagement_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetReportAssignPage_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetReportDetails_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetSelection_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.cashIn.BankInstructions_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.cashIn.CashIn_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.codeSelection.CodeSelection_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelectaViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelecta_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.inbox.AppNotificationViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.inbox.Inbox_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucherViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucher_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiEnrollment_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiPurchase_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiDashboard_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.range.KpiRange_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.reach.KpiReach_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.kpiDashboard.sales.KpiSales_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.locationDialog.LocationPermissionDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.login.LoginActivity_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.login.LoginViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.loyalty.AppNotification_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.loyalty.KabisigLoyaltyDetailed_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.loyalty.KabisigLoyalty_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.loyalty.LoyaltyViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.loyalty.Loyalty_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.AddressSelectionDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.PacoinsMicroLoansHistory_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditFaq_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLandingPage_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanFormMain_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanFormPagerFragment_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanForm_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditPayment_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.PaymentStatusFragment_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.TermsAndConditionDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.mega.PacoinsOrderList_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.pacredit.mega.PacoinsReceivable_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.productManagement.ProductManagementForm_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.productManagement.ProductManagementViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductBindList_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestForm_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.productRequest.ProductRequest_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.profile.ProfilePage_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.profile.ProfileViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.promo.PromoPageDetail_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.promo.PromoPageViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.promo.PromoPage_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.promo.TrustDevicePageViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.promo.TrustedDevicePage_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.promo.ValidateOTPPage_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.AgreementForm_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigFavoritesPromoPage_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPageViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPage_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.PromoDetails_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.registration.PageViewModel2_HiltModules;
import com.fentenor.superstore.mvvm.ui.registration.Registration2Activity_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.registration.Registration2PlaceholderFragment_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.ADPViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.AreaDisPrinSelection_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboardViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboard_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesPayment_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.CustomerSelectionDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.salesEntry.dialogs.ProductDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.sariFund.FspCreditApplicationForm_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.FspCreditApplicationTermsAndCondition_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.FspListPage_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.FspTransactionHistory_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.TransactionHistoryDetails_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.TransactionHistoryRequest_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.FspListPageMegastore_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.FspTransactionMegaHistory_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundTC_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment.SariFundRepaySuccess_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment.SariFundRepay_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement.RepaymentSettlementForm_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement.RepaymentSettlementReviewSuccess_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement.RepaymentSettlementReviewSummary_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletAuth_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.sariYuda.SariYudaViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.sariYuda.SariYuda_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.storeSettlements.EditAccountDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.storeSettlements.PrincipalBreakdown_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementHistoryDetails_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsAuditLogs_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsHistory_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.storeSettlements.SettlementsViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.storeSettlements.StoreSettlementsList_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.storeSettlements.StoreSettlements_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.survey.SurveyCustomerList_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.survey.SurveyFormReview_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.survey.SurveyForm_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.survey.SurveyList_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.survey.SurveyViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.transactions.TransactionsViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.transactions.Transactions_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.ui_common.CustomerSearchViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.ui_common.CustomerSearch_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.ui_common.ImageUploadDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.ui_common.MonthYearPickerDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.ui_common.PinDialog_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.utangList.InstoreUtangDetailedList_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.utangList.InstoreUtangList_GeneratedInjector;
import com.fentenor.superstore.mvvm.ui.utangList.UtangListViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfileViewModel_HiltModules;
import com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfile_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested components and builder modules, so it is final and holds no
 * state.
 */
public final class BusinessPackApplication_HiltComponents {
  /**
   * The private constructor means nothing can create an instance; every use goes through the
   * static nested types.
   */
  private BusinessPackApplication_HiltComponents() {
  }

  /**
   * Child of FragmentC, reached through ViewWithFragmentCBuilderModule, for views that live inside
   * a fragment. It lists no injector interfaces and installs no modules of its own, so it exposes
   * only what it inherits from the fragment, activity, retained and root components above it.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends Hilt's ViewWithFragmentComponentBuilder, whose inherited method takes the View
     * before build(). Dagger's builder throws IllegalStateException if build() runs before a
     * required instance like that has been set.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each fragment or dialog that needs injection has its injector interface listed here, and Hilt
   * reaches that fragment's inject method by casting this component to that interface. A fragment
   * that is left out compiles, but the cast fails at runtime when the fragment attaches. The only
   * installed module is the one that links ViewWithFragmentC as a child, so fragment bindings
   * otherwise come from ActivityC and its ancestors. DefaultViewModelFactories.FragmentEntryPoint
   * lets a fragment fetch the ViewModel factory, and ViewWithFragmentComponentBuilderEntryPoint
   * lets a view inside the fragment build its own component from here.
   */
  @Subcomponent(
      modules = BusinessPackApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements AssetImageUploadDialog_GeneratedInjector,
      AssetManagement_GeneratedInjector,
      AssetReportAssignPage_GeneratedInjector,
      AssetReportDetails_GeneratedInjector,
      AssetSelection_GeneratedInjector,
      BankInstructions_GeneratedInjector,
      CashIn_GeneratedInjector,
      EodSelecta_GeneratedInjector,
      Inbox_GeneratedInjector,
      KabisigVoucher_GeneratedInjector,
      KasukiEnrollment_GeneratedInjector,
      KasukiPurchase_GeneratedInjector,
      KpiDashboard_GeneratedInjector,
      KpiRange_GeneratedInjector,
      KpiReach_GeneratedInjector,
      KpiSales_GeneratedInjector,
      LocationPermissionDialog_GeneratedInjector,
      AppNotification_GeneratedInjector,
      KabisigLoyaltyDetailed_GeneratedInjector,
      KabisigLoyalty_GeneratedInjector,
      Loyalty_GeneratedInjector,
      AddressSelectionDialog_GeneratedInjector,
      PacoinsMicroLoansHistory_GeneratedInjector,
      PacreditFaq_GeneratedInjector,
      PacreditLandingPage_GeneratedInjector,
      PacreditLoanFormMain_GeneratedInjector,
      PacreditLoanFormPagerFragment_GeneratedInjector,
      PacreditLoanForm_GeneratedInjector,
      PacreditPayment_GeneratedInjector,
      PaymentStatusFragment_GeneratedInjector,
      TermsAndConditionDialog_GeneratedInjector,
      PacoinsOrderList_GeneratedInjector,
      PacoinsReceivable_GeneratedInjector,
      ProductManagementForm_GeneratedInjector,
      ProductBindList_GeneratedInjector,
      ProductRequestForm_GeneratedInjector,
      ProductRequest_GeneratedInjector,
      ProfilePage_GeneratedInjector,
      PromoPageDetail_GeneratedInjector,
      PromoPage_GeneratedInjector,
      TrustedDevicePage_GeneratedInjector,
      ValidateOTPPage_GeneratedInjector,
      AgreementForm_GeneratedInjector,
      KabisigFavoritesPromoPage_GeneratedInjector,
      KabisigPromoPage_GeneratedInjector,
      PromoDetails_GeneratedInjector,
      Registration2PlaceholderFragment_GeneratedInjector,
      AreaDisPrinSelection_GeneratedInjector,
      SalesDashboard_GeneratedInjector,
      SalesEntry_GeneratedInjector,
      SalesPayment_GeneratedInjector,
      CustomerSelectionDialog_GeneratedInjector,
      ProductDialog_GeneratedInjector,
      FspCreditApplicationForm_GeneratedInjector,
      FspCreditApplicationTermsAndCondition_GeneratedInjector,
      FspListPage_GeneratedInjector,
      FspTransactionHistory_GeneratedInjector,
      TransactionHistoryDetails_GeneratedInjector,
      TransactionHistoryRequest_GeneratedInjector,
      FspListPageMegastore_GeneratedInjector,
      FspTransactionMegaHistory_GeneratedInjector,
      SariFundTC_GeneratedInjector,
      SariFundRepaySuccess_GeneratedInjector,
      SariFundRepay_GeneratedInjector,
      RepaymentSettlementForm_GeneratedInjector,
      RepaymentSettlementReviewSuccess_GeneratedInjector,
      RepaymentSettlementReviewSummary_GeneratedInjector,
      SariWalletAuth_GeneratedInjector,
      SariYuda_GeneratedInjector,
      EditAccountDialog_GeneratedInjector,
      PrincipalBreakdown_GeneratedInjector,
      SettlementHistoryDetails_GeneratedInjector,
      SettlementsAuditLogs_GeneratedInjector,
      SettlementsHistory_GeneratedInjector,
      StoreSettlementsList_GeneratedInjector,
      StoreSettlements_GeneratedInjector,
      SurveyCustomerList_GeneratedInjector,
      SurveyFormReview_GeneratedInjector,
      SurveyForm_GeneratedInjector,
      SurveyList_GeneratedInjector,
      Transactions_GeneratedInjector,
      CustomerSearch_GeneratedInjector,
      ImageUploadDialog_GeneratedInjector,
      MonthYearPickerDialog_GeneratedInjector,
      PinDialog_GeneratedInjector,
      InstoreUtangDetailedList_GeneratedInjector,
      InstoreUtangList_GeneratedInjector,
      SariWalletProfile_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // The fragment is handed in through the inherited FragmentComponentBuilder method, and build()
    // needs it to be set first. FragmentCBuilderModule binds this Builder to the general type so
    // ActivityC can return it through FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views attached straight to an activity, not inside a fragment. Like
   * ViewWithFragmentC, it adds no injectors or modules and only inherits bindings from its
   * ancestors.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Takes the View through the inherited ViewComponentBuilder method. ViewCBuilderModule binds
     * it to the general type that ActivityC exposes through ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule for each injectable ViewModel family. These put each ViewModel's
   * provider into the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint.
   * The list must match the KeyModule list in ActivityRetainedC name for name: the key set decides
   * whether the factory treats a ViewModel class as injectable, and the map supplies the instance.
   * Adding a ViewModel to only one of the two lists leaves it without a working injected creation
   * path. HiltWrapper_HiltViewModelFactory_ViewModelModule is installed alongside these and takes
   * part in that same map.
   */
  @Subcomponent(
      modules = {
          ADPViewModel_HiltModules.BindsModule.class,
          AppNotificationViewModel_HiltModules.BindsModule.class,
          AssetManagementViewModel_HiltModules.BindsModule.class,
          CustomerSearchViewModel_HiltModules.BindsModule.class,
          EodSelectaViewModel_HiltModules.BindsModule.class,
          FSPViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          KabisigPromoPageViewModel_HiltModules.BindsModule.class,
          KabisigVoucherViewModel_HiltModules.BindsModule.class,
          KasukiViewModel_HiltModules.BindsModule.class,
          KpiViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LoyaltyViewModel_HiltModules.BindsModule.class, 
          PacreditLoadViewModel_HiltModules.BindsModule.class,
          PageViewModel2_HiltModules.BindsModule.class,
          ProductManagementViewModel_HiltModules.BindsModule.class,
          ProductRequestViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PromoPageViewModel_HiltModules.BindsModule.class,
          SalesDashboardViewModel_HiltModules.BindsModule.class,
          SalesEntryViewModel_HiltModules.BindsModule.class,
          SariFundViewModel_HiltModules.BindsModule.class,
          SariWalletProfileViewModel_HiltModules.BindsModule.class,
          SariWalletViewModel_HiltModules.BindsModule.class,
          SariYudaViewModel_HiltModules.BindsModule.class,
          SettlementsViewModel_HiltModules.BindsModule.class,
          SurveyViewModel_HiltModules.BindsModule.class,
          TransactionsViewModel_HiltModules.BindsModule.class,
          TrustDevicePageViewModel_HiltModules.BindsModule.class,
          UtangListViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extends ViewModelComponentBuilder, so the factory supplies the ViewModel's SavedStateHandle
    // and lifecycle to the builder before build(). A new ViewModelC is therefore built for each
    // ViewModel it creates, and anything bound here is not shared between ViewModels.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The two builder modules make FragmentC and ViewC children of this component, and
   * FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint let the component
   * managers fetch their builders. The injector interfaces name the activities, plus WebBridge,
   * that receive field injection through the same casting step used for fragments.
   * HiltWrapper_DefaultViewModelFactories_ActivityModule and
   * DefaultViewModelFactories.ActivityEntryPoint give an activity its default ViewModel factory.
   * ActivityCreatorEntryPoint lets HiltViewModelFactory reach the retained key set and the
   * ViewModelC builder starting from an activity.
   */
  @Subcomponent(
      modules = {
          BusinessPackApplication_HiltComponents.FragmentCBuilderModule.class,
          BusinessPackApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements Main2Activity_GeneratedInjector,
      WebBridge_GeneratedInjector,
      MainActivity_GeneratedInjector,
      CodeSelection_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      Registration2Activity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The Activity instance is passed through the inherited ActivityComponentBuilder method before
    // build(). ActivityCBuilderModule, installed in ActivityRetainedC, binds this Builder so
    // ActivityComponentManager can get it from the retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between the root and the activity, and is kept across configuration changes through
   * Hilt's ActivityRetainedComponentManager. It is the parent of both ActivityC and ViewModelC, so
   * a ViewModel and the activity that shows it can reach the same retained bindings. It installs
   * the KeyModule of each ViewModel family, the same families listed as BindsModule in ViewModelC,
   * and these build the key set HiltViewModelFactory checks. The lifecycle module supplies the
   * retained lifecycle object exposed through ActivityRetainedLifecycleEntryPoint.
   */
  @Subcomponent(
      modules = {
          ADPViewModel_HiltModules.KeyModule.class,
          AppNotificationViewModel_HiltModules.KeyModule.class,
          AssetManagementViewModel_HiltModules.KeyModule.class,
          BusinessPackApplication_HiltComponents.ActivityCBuilderModule.class,
          BusinessPackApplication_HiltComponents.ViewModelCBuilderModule.class,
          CustomerSearchViewModel_HiltModules.KeyModule.class,
          EodSelectaViewModel_HiltModules.KeyModule.class,
          FSPViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          KabisigPromoPageViewModel_HiltModules.KeyModule.class,
          KabisigVoucherViewModel_HiltModules.KeyModule.class,
          KasukiViewModel_HiltModules.KeyModule.class,
          KpiViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LoyaltyViewModel_HiltModules.KeyModule.class, 
          PacreditLoadViewModel_HiltModules.KeyModule.class,
          PageViewModel2_HiltModules.KeyModule.class,
          ProductManagementViewModel_HiltModules.KeyModule.class,
          ProductRequestViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PromoPageViewModel_HiltModules.KeyModule.class,
          SalesDashboardViewModel_HiltModules.KeyModule.class,
          SalesEntryViewModel_HiltModules.KeyModule.class,
          SariFundViewModel_HiltModules.KeyModule.class,
          SariWalletProfileViewModel_HiltModules.KeyModule.class,
          SariWalletViewModel_HiltModules.KeyModule.class,
          SariYudaViewModel_HiltModules.KeyModule.class,
          SettlementsViewModel_HiltModules.KeyModule.class,
          SurveyViewModel_HiltModules.KeyModule.class,
          TransactionsViewModel_HiltModules.KeyModule.class,
          TrustDevicePageViewModel_HiltModules.KeyModule.class,
          UtangListViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Needs no seed instance beyond what the inherited ActivityRetainedComponentBuilder defines.
    // ActivityRetainedCBuilderModule in SingletonC binds it so the root can hand it out through
    // the retained-builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of the root for Android services, linked through ServiceCBuilderModule. It lists no
   * injector interfaces, so this tree declares no field injection into any service; a service
   * needing injection would have to add its injector interface here.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Takes the Service through the inherited ServiceComponentBuilder method before build(), and
     * is exposed to ServiceComponentManager through the root's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          BusinessPackApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          BusinessPackApplication_HiltComponents.ServiceCBuilderModule.class,
          DataModule.class,
          ErrorModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements BusinessPackApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC a child of the fragment component rather
   * than of the activity.
   */
  @dagger.Module(
      subcomponents = BusinessPackApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Requests for the general ViewWithFragmentComponentBuilder resolve to this child's own
     * Builder, which is what ViewWithFragmentComponentBuilderEntryPoint returns from FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        BusinessPackApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component descends from its hosting activity's
   * component and can use that activity's bindings.
   */
  @dagger.Module(
      subcomponents = BusinessPackApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Maps the general FragmentComponentBuilder to FragmentC.Builder, the type
     * FragmentComponentManager gets through ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(
        BusinessPackApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so ViewC and FragmentC are siblings under the same activity
   * component.
   */
  @dagger.Module(
      subcomponents = BusinessPackApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Binds ViewComponentBuilder to ViewC.Builder for ViewComponentManager, which reaches it
     * through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(BusinessPackApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC. This keeps ViewModel components out from under
   * the activity, so a ViewModel never holds bindings that belong to a single activity instance.
   */
  @dagger.Module(
      subcomponents = BusinessPackApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory ask for the general ViewModelComponentBuilder and get
     * ViewModelC.Builder, one fresh component per created ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(
        BusinessPackApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is built from the retained
   * component that outlives it.
   */
  @dagger.Module(
      subcomponents = BusinessPackApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentBuilderEntryPoint on ActivityRetainedC returns this binding, which is how
     * ActivityComponentManager obtains ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(
        BusinessPackApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC the root's child and gives it access to
   * every singleton binding.
   */
  @dagger.Module(
      subcomponents = BusinessPackApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Serves the retained-builder entry point on SingletonC, through which Hilt gets
     * ActivityRetainedC.Builder starting from the application component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        BusinessPackApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so service components are children of the root and do not pass
   * through any activity component.
   */
  @dagger.Module(
      subcomponents = BusinessPackApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Binds ServiceComponentBuilder to ServiceC.Builder for ServiceComponentManager, which reaches
     * it through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(BusinessPackApplication_HiltComponents.ServiceC.Builder builder);
  }
}
