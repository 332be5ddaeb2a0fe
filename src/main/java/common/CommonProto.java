/*
 * Builds the protobuf file descriptor for the nanopb options when the class loads, and binds three
 * file-scoped extensions to it. Other descriptor files can then list it as a dependency, and
 * parsers can be given these extensions. The static block has to run in order: first the
 * descriptor, then the default options message, then each extension's initialization.
 */
package common;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.GeneratedMessage;

/**
 * The nanopb options file (nanopb.proto). The message files depend on it and register its
 * extensions, so that nanopb options on their fields, messages and enums parse as options. Nothing
 * reads the options on the Java side, so NanoPBOptions is kept as a dynamic message.
 */
public final class CommonProto {
  private CommonProto() {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static final Descriptors.FileDescriptor descriptor;

  public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FieldOptions, DynamicMessage> nanopb;
  public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.MessageOptions, DynamicMessage> nanopbMsgopt;
  public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.EnumOptions, DynamicMessage> nanopbEnumopt;

  static {
    // The serialized descriptor of the file, kept as escaped string literals and passed to the
    // protobuf runtime as is.
    String[] descriptorData = {
      "\n\fnanopb.proto\032 google/protobuf/descript" +
      "or.proto\"\017\n\rNanoPBOptions:>\n\006nanopb\022\035.go" +
      "ogle.protobuf.FieldOptions\030\362\007 \001(\0132\016.Nano" +
      "PBOptions:G\n\rnanopb_msgopt\022\037.google.prot" +
      "obuf.MessageOptions\030\362\007 \001(\0132\016.NanoPBOptio" +
      "ns:E\n\016nanopb_enumopt\022\034.google.protobuf.E" +
      "numOptions\030\362\007 \001(\0132\016.NanoPBOptionsB\025\n\006com" +
      "monB\013CommonProtob\006proto2"
    };
    // descriptor.proto is supplied as the only dependency, because the option types being extended
    // are defined there.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          DescriptorProtos.getDescriptor(),
        });
    // The first message type of the built file is the default instance of the value type for all
    // three extensions.
    DynamicMessage nanoPbOptions = DynamicMessage.getDefaultInstance(descriptor.getMessageTypes().get(0));
    nanopb = GeneratedMessage.newFileScopedGeneratedExtension(DynamicMessage.class, nanoPbOptions);
    // Each extension takes its descriptor by position in the built file, and internalInit has to
    // run before the extension is used.
    nanopb.internalInit(descriptor.getExtensions().get(0));
    nanopbMsgopt = GeneratedMessage.newFileScopedGeneratedExtension(DynamicMessage.class, nanoPbOptions);
    nanopbMsgopt.internalInit(descriptor.getExtensions().get(1));
    nanopbEnumopt = GeneratedMessage.newFileScopedGeneratedExtension(DynamicMessage.class, nanoPbOptions);
    nanopbEnumopt.internalInit(descriptor.getExtensions().get(2));
  }
}
