package app.repository

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.scope.Scope
import org.koin.dsl.module as createModule

/**
 * The first argument to createModule is false, and the component definitions are registered by
 * koinAppModule.
 */
val module: Module = createModule(false, koinAppModule)

private object koinAppModule : Function1<Module, Unit> {

    // This runs with the module being built and registers all repository definitions into it.
    override fun invoke(p1: Module) {
        defineComponents(p1)
    }

    // Registers every repository as a singleton in the root scope
    private fun defineComponents(module: Module) {

        // No qualifier is given, so only one
        // AccountRepository binding can exist in this scope.
        module.single<AccountRepository>(definition = ComponentFactoryE)

        module.single<NotificationRepository>(definition = ComponentFactoryF)

        module.single<BalanceRepository>(definition = ComponentFactoryG)

        module.single<AccountCreditRepository>(definition = ComponentFactoryH)

        module.single<NfcPaymentRepository>(definition = ComponentFactoryI)

        module.single<GeoBoundaryRepository>(definition = ComponentFactoryJ)

        module.single<MachineRepository>(definition = ComponentFactoryK)

        // With Kind.Singleton, one PhoneNumberRepository is shared app-wide. Its result holders
        // are therefore shared by every screen that resolves it.
        module.single<PhoneNumberRepository>(definition = ComponentFactoryL)

        // This is one shared instance, so its geo boundary and machine holders are seen by all
        // consumers.
        module.single<RewardsProgramRepository>(definition = ComponentFactoryM)

        // Factory letters do not follow registration order. MachineRepository2 uses
        // ComponentFactoryA even though it is registered tenth.
        module.single<MachineRepository2>(definition = ComponentFactoryA)

        module.single<WashAlertRepository>(definition = ComponentFactoryB)

        module.single<UserRepository>(definition = ComponentFactoryC)

        module.single<VtmSessionRepository>(definition = ComponentFactoryD)
    }

    // All factories ignore both the scope and the parameters. Every repository here must keep a
    // no-argument constructor, or its factory stops compiling.
    object ComponentFactoryA : Function2<Scope, Parameters, MachineRepository2> {
        override fun invoke(p1: Scope, p2: Parameters): MachineRepository2 {
            return MachineRepository2()
        }
    }

    object ComponentFactoryB : Function2<Scope, Parameters, WashAlertRepository> {
        override fun invoke(p1: Scope, p2: Parameters): WashAlertRepository {
            return WashAlertRepository()
        }
    }
    object ComponentFactoryC : Function2<Scope, Parameters, UserRepository> {
        override fun invoke(p1: Scope, p2: Parameters): UserRepository {
            return UserRepository()
        }
    }

    object ComponentFactoryD : Function2<Scope, Parameters, VtmSessionRepository> {
        override fun invoke(p1: Scope, p2: Parameters): VtmSessionRepository {
            return VtmSessionRepository()
        }
    }

    object ComponentFactoryE : Function2<Scope, Parameters, AccountRepository> {
        override fun invoke(p1: Scope, p2: Parameters): AccountRepository {
            return AccountRepository()
        }
    }

    object ComponentFactoryF : Function2<Scope, Parameters, NotificationRepository> {
        override fun invoke(p1: Scope, p2: Parameters): NotificationRepository {
            return NotificationRepository()
        }
    }

    object ComponentFactoryG : Function2<Scope, Parameters, BalanceRepository> {
        override fun invoke(p1: Scope, p2: Parameters): BalanceRepository {
            return BalanceRepository()
        }
    }

    object ComponentFactoryH : Function2<Scope, Parameters, AccountCreditRepository> {
        override fun invoke(p1: Scope, p2: Parameters): AccountCreditRepository {
            return AccountCreditRepository()
        }
    }

    object ComponentFactoryI : Function2<Scope, Parameters, NfcPaymentRepository> {
        override fun invoke(p1: Scope, p2: Parameters): NfcPaymentRepository {
            return NfcPaymentRepository()
        }
    }

    object ComponentFactoryJ : Function2<Scope, Parameters, GeoBoundaryRepository> {
        override fun invoke(p1: Scope, p2: Parameters): GeoBoundaryRepository {
            return GeoBoundaryRepository()
        }
    }
    object ComponentFactoryK : Function2<Scope, Parameters, MachineRepository> {
        override fun invoke(p1: Scope, p2: Parameters): MachineRepository {
            return MachineRepository()
        }
    }

    // This is called at most once per container for the singleton definition above. Later lookups
    // reuse that instance.
    object ComponentFactoryL : Function2<Scope, Parameters, PhoneNumberRepository> {
        override fun invoke(p1: Scope, p2: Parameters): PhoneNumberRepository {
            return PhoneNumberRepository()
        }
    }

    object ComponentFactoryM : Function2<Scope, Parameters, RewardsProgramRepository> {
        override fun invoke(p1: Scope, p2: Parameters): RewardsProgramRepository {
            return RewardsProgramRepository()
        }
    }
}
